package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import app.device.config.BreErrorCode;
import app.device.bridge.connection.ConnectionListener;
import app.sleep.parser.MatCommands;
import app.ui.listeners.AppConfig;
import app.ui.listeners.ChartDataFactory;
import app.ui.listeners.DataCallback;
import app.ui.listeners.RecordData;
import app.ui.listeners.SleepDbHelper;
import app.ui.listeners.SleepLogAdapter;
import app.ui.listeners.SleepLogDayAdapter;
import app.ui.listeners.SleepMonitor;
import app.util.LogBuilder;
import app.video.stream.FrameListener;
import app.res.StringDecoder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MainActivity extends Activity implements ConnectionListener, MatCommands,
		FrameListener {

	public TextView awakeCountText, cloudText, apneaCountView;

	public int apneaCount, awakeCount2, lightCount;

	public static boolean isMonitoring2;

	public static SleepMonitor sleepState;

	public static DataCallback bleCallback;

	public String titleText;
	public String messageText;
	public String labelText;
	public String hintText;
	public String noteText;
	public String summaryText;
	public String detailText;
	public String headerText;
	public String footerText;
	public String captionText;
	public String promptText;
	public String infoText;
	public String errorText;
	public String warningText;
	public String resultText;
	public String replyText;
	public String requestText;
	public String queryText;
	public String inputText;
	public String outputText;
	public String valueText;
	public String keyText;
	public String nameText;
	public String codeText;
	public String tagText;
	public String pathText;
	public String linkText;
	public String dateText;
	public String timeText;
	public String modeText;
	public String typeText;
	public String stateText;
	public String statusText;
	public String versionText;
	public String unitText;
	public String formatText;
	public String extraText;

	public String dateString;

	public int selectedIndex;
	public int selectedPage;
	public int retryCount;

	public Button startButton;
	public Button stopButton;
	public ImageButton menuButton;
	public ImageButton shareButton;

	public ListView apneaListView;
	public ListView leaveListView;
	public ListView moveListView;

	public int static_count;
	public int staticCountIntervalStart;
	public int bufferFill;
	public int chartMinY;
	public int chartMaxY;
	public int bufferBlocks;
	public double[] chartValues;

	public boolean isPlaying;
	public boolean isFirmwareUpdating;
	public boolean dynamicsEnabled;

	public boolean deepMode;
	public boolean awakeMode;

	/**
	 * Apnea detection in play stays off while this is below 25.
	 */
	public static int apneaThreshold;

	public static TextView deltaTextView;

	// Detects peaks and valleys in the incoming samples, counts the alert patterns
	// and feeds the chart and the handlers
	@Override
	public void play(int value) {
		isPlaying = true;
		isFirmwareUpdating = false;
		static_count++;
		// Counts samples per minute. When the minute changes, the count restarts at 1 with the
		// current sample.
		if (staticCountIntervalStart != currentMinute()) {
			String abc = LogBuilder.createBuilderFor(1193)
					.append(StringDecoder.decode(1194)).append(staticCountIntervalStart)
					.append(StringDecoder.decode(1195)).append(static_count).toString();
			staticCountIntervalStart = currentMinute();
			static_count = 1;
		}
		String str2 = StringDecoder.decode(1196) + value;
		StringDecoder.decode(1197);
		StringDecoder.decode(1198);
		resetState2();
		// Keeps the last three samples. The first three only fill the window. After that each
		// sample shifts it left, and countB and countC2 become the slopes into and out of the
		// middle sample.
		if (sleepState.countD < 3) {
			sleepState.values[sleepState.countD] = value;
			sleepState.countD++;
		} else {
			sleepState.values[0] = sleepState.values[1];
			sleepState.values[1] = sleepState.values[2];
			sleepState.values[2] = value;
			sleepState.countB = sleepState.values[1]
					- sleepState.values[0];
			sleepState.countC2 = sleepState.values[2]
					- sleepState.values[1];
			if (sleepState.stage == 1) {
				// The middle sample counts as a peak when it rises then falls and the two slopes
				// differ by more than minDuration. For example, 100, 180, 120 gives 80 - (-60) =
				// 140, which must exceed minDuration.
				if (sleepState.countB >= 0
						&& sleepState.countC2 < 0
						&& sleepState.countB
								- sleepState.countC2 > sleepState.minDuration) {
					sleepState.countL = sleepState.values[1];
					sleepState.timeoutMs = sleepState.countL;
					sleepState.countJ = sleepState.timeoutMs;
					SleepMonitor.stage1Count = 1;
					sleepState.stage = 2;
				}
			} else if (sleepState.stage == 2) {
				if (sleepState.countB <= 0
						&& sleepState.countC2 > 0
						&& sleepState.countC2
								- sleepState.countB > sleepState.minDuration) {
					sleepState.countM = sleepState.values[1];
					// A valley is accepted only if it lies more than threshold below the last
					// peak. Otherwise level decides whether the cycle restarts at stage 1 or keeps
					// waiting in stage 3.
					if (sleepState.timeoutMs - sleepState.countM > sleepState.threshold) {
						sleepState.windowMs = sleepState.countM;
						// stage1Count becomes 1 only when the peak changed since the last accepted
						// valley. Every counter below acts only on that one-shot flag.
						if (sleepState.timeoutMs != sleepState.countJ) {
							SleepMonitor.stage1Count = 1;
						} else {
							SleepMonitor.stage1Count = 0;
						}
						sleepState.countJ = sleepState.timeoutMs;
						sleepState.level = 0;
						sleepState.stage = 3;
						// countE is the swing from the previous valley to the current peak. For
						// example, peak 2400 and valley 900 give 1500.
						sleepState.countE = sleepState.countJ
								- sleepState.countK;

						if (SleepMonitor.stage1Count == 1)
						{
							deltaTextView.setText(Integer.toString(sleepState.countE));
							sleepState.new DeltaThread().start();
						}


						// Without monitoring, the alert counters restart at every valley, so no
						// pattern can build up across cycles.
						if (!isMonitoring2) {
							SleepMonitor.stage4Count = 0;
							SleepMonitor.stage2Count = 0;
							SleepMonitor.stage3Count = 0;
						}
						if (AppConfig.ppvLevel > 0) {
							if (sleepState.prevStage == -1) {
								sleepState.prevStage = sleepState.countE;
							}
							if (SleepMonitor.stage1Count == 1) {
								String aa1 = "\u9ede\u982d now_delta ";
								aa1 += Integer
										.toString(sleepState.countE);
								aa1 += " , last_PPV ";
								aa1 += Integer
										.toString(sleepState.prevStage);
								aa1 += " , ";
								aa1 += Integer
										.toString(sleepState.countE
												- sleepState.prevStage);
								// Swings that change by 500 or less, or by 3000 or more, from the
								// baseline only move the baseline. Four in-range swings within
								// 4000 ms of the first one set flagR. A later one restarts the
								// count at 1.
								if (sleepState.countE
										- sleepState.prevStage <= 500
										|| sleepState.countE
												- sleepState.prevStage >= 3000) {
									sleepState.prevStage = sleepState.countE;
								} else {
									String aa2 = "\u9ede\u982d now_delta ";
									aa2 += Integer
											.toString(sleepState.countE);
									aa2 += " , last_PPV ";
									aa2 += Integer
											.toString(sleepState.prevStage);
									aa2 += " , ";
									aa2 += Integer
											.toString(sleepState.countE
													- sleepState.prevStage);
									if (!sleepState.flagR) {
										SleepMonitor.stage2Count += 1;
										if (SleepMonitor.stage2Count == 1) {
											SleepMonitor.stage1Since = null;
											SleepMonitor.stage1Since = new Date();
										} else {
											Date date6 = new Date();
											Long p1 = SleepMonitor.stage1Since
													.getTime();
											Long p2 = LogBuilder.toMillis(date6);
											String aa3 = "\u9ede\u982d timeP ";
											aa3 += Long.toString(p2 - p1);
											if (p2 - p1 > 4000) {
												SleepMonitor.stage1Since = null;
												SleepMonitor.stage1Since = new Date();
												SleepMonitor.stage2Count = 1;
											} else if (SleepMonitor.stage2Count >= 4) {
												sleepState.flagR = true;
											}
										}
									}
								}
							}
						}
						if (AppConfig.patLevel > 0) {
							if (sleepState.prevStatus == -1) {
								sleepState.prevStatus = sleepState.countE;
							}
							if (SleepMonitor.stage1Count == 1) {
								String aa4 = "\u62cd\u6253 now_delta ";
								aa4 += Integer.toString(sleepState.countE);
								aa4 += " , Pat_last_PPV ";
								aa4 += Integer
										.toString(sleepState.prevStatus);
								aa4 += " , ";
								aa4 += Integer
										.toString(sleepState.countE
												- sleepState.prevStatus);
								// Only swings in (300, 1000] count here. Anything else resets both
								// the baseline and the count. Four within 5000 ms set flagT.
								if (sleepState.countE > 300
										&& sleepState.countE <= 1000) {
									String aa5 = "\u62cd\u6253 now_delta ";
									aa5 += Integer
											.toString(sleepState.countE);
									aa5 += " , Pat_last_PPV ";
									aa5 += Integer
											.toString(sleepState.prevStatus);
									aa5 += " , ";
									aa5 += Integer
											.toString(sleepState.countE
													- sleepState.prevStatus);
									if (!sleepState.flagT) {
										SleepMonitor.stage3Count += 1;
										if (SleepMonitor.stage3Count == 1) {
											SleepMonitor.stage2Since = null;
											SleepMonitor.stage2Since = new Date();
										} else {
											Date date8 = new Date();
											Long p3 = SleepMonitor.stage2Since
													.getTime();
											Long p4 = LogBuilder.toMillis(date8);
											String aa6 = "\u62cd\u6253 timeP ";
											aa6 += Long.toString(p4 - p3);
											if (p4 - p3 > 5000) {
												SleepMonitor.stage2Since = null;
												SleepMonitor.stage2Since = new Date();
												SleepMonitor.stage3Count = 1;
											} else if (SleepMonitor.stage3Count >= 4) {
												sleepState.flagT = true;
											}
										}
									}
								} else {
									sleepState.prevStatus = sleepState.countE;
									SleepMonitor.stage3Count = 0;
								}
							}
						}
						if (AppConfig.moveLevel > 0) {
							if (sleepState.countU == -1) {
								sleepState.countU = sleepState.countE;
							}
							if (SleepMonitor.stage1Count == 1) {
								// A swing counts only if it lies in (5000, 10000] and is at least
								// 3000 above the baseline. Two within 10000 ms set flagV.
								if (sleepState.countE - sleepState.countU < 3000
										|| sleepState.countE <= 5000
										|| sleepState.countE > 10000) {
									sleepState.countU = sleepState.countE;
								} else if (!sleepState.flagV) {
									SleepMonitor.stage4Count += 1;
									if (SleepMonitor.stage4Count == 1) {
										SleepMonitor.stage3Since = null;
										SleepMonitor.stage3Since = new Date();
									} else {
										Date date21 = new Date();
										Long p11 = SleepMonitor.stage3Since
												.getTime();
										if (LogBuilder.toMillis(date21) - p11 > 10000) {
											SleepMonitor.stage3Since = null;
											SleepMonitor.stage3Since = new Date();
											SleepMonitor.stage4Count = 1;
										} else if (SleepMonitor.stage4Count >= 2) {
											sleepState.flagV = true;
										}
									}
								}
							}
						}
						if (AppConfig.stageEnabled) {
							if (sleepState.countW == -1) {
								sleepState.countW = sleepState.countE;
							}
							if (SleepMonitor.stage1Count == 1) {
								// Arms when the peak is more than 2000 above the current valley.
								// The next swing above 2500 disarms it, and counts only if it came
								// within 2000 ms of arming. Counts are also spaced at least 5000
								// ms apart. Three within 60000 ms set flagX.
								if (!sleepState.flagZ
										&& sleepState.countJ
												- sleepState.windowMs > 2000) {
									sleepState.flagZ = true;
									sleepState.timeA = null;
									sleepState.timeA = new Date();
								} else if (sleepState.flagZ
										&& sleepState.countE > 2500) {
									sleepState.flagZ = false;
									sleepState.timeB = null;
									sleepState.timeB = new Date();
									Long awakeTime = sleepState.timeA
											.getTime();
									Long endTime = LogBuilder
											.toMillis(sleepState.timeB);
									if (endTime - awakeTime <= 2000
											&& (sleepState.timeY == null || LogBuilder
													.toMillis(new Date())
													- sleepState.timeY.getTime() >= 5000L)
											&& !sleepState.flagX) {
										SleepMonitor.stage5Count += 1;
										sleepState.timeY = null;
										sleepState.timeY = new Date();
										if (SleepMonitor.stage5Count == 1) {
											SleepMonitor.stage4Since = null;
											SleepMonitor.stage4Since = new Date();
										} else {
											Date date27 = new Date();
											Long p7 = SleepMonitor.stage4Since
													.getTime();
											if (LogBuilder.toMillis(date27) - p7 > 60000) {
												SleepMonitor.stage4Since = null;
												SleepMonitor.stage4Since = new Date();
												SleepMonitor.stage5Count = 1;
											} else if (SleepMonitor.stage5Count >= 3) {
												sleepState.flagX = true;
											}
										}
									}
								} else {
									sleepState.countW = sleepState.countE;
								}
							}
						}
						if (sleepState.countC == -1) {
							sleepState.countC = sleepState.countE;
						}
						if (SleepMonitor.stage1Count == 1) {
							// A pause needs a swing in (90, 250) that is more than 300 below the
							// baseline, and apneaThreshold of at least 25. Any other swing clears
							// the pause timer and moves the baseline.
							if (sleepState.countE - sleepState.countC < -300
									&& sleepState.countE > 90
									&& sleepState.countE < 250
									&& apneaThreshold >= 25) {
								String neckDeltaStr = "Apnea now_delta ";

								neckDeltaStr += Integer
										.toString(sleepState.countE);
								neckDeltaStr += " , last_PPV ";
								neckDeltaStr += Integer
										.toString(sleepState.countC);
								neckDeltaStr += " , ";
								neckDeltaStr += Integer
										.toString(sleepState.countE
												- sleepState.countC);
								// The first qualifying swing starts the timer. flagD is set only
								// once later swings find the limit exceeded.
								if (!sleepState.flagD) {
									if (SleepMonitor.stage5Since == null) {
										SleepMonitor.stage5Since = null;
										SleepMonitor.stage5Since = new Date();
									} else {
										Date date46 = new Date();
										Long p12 = SleepMonitor.stage5Since
												.getTime();
										Long p21 = LogBuilder.toMillis(date46);

										String aa7 = "Apnea timeP ";
										aa7 += Long.toString(p21 - p12);
										// allowed pause length depends on the apnea level
										int limit = AppConfig.apneaLevel == 0 ? 15000
												: AppConfig.apneaLevel == 1 ? 45000 : 75000;
										if (p21 - p12 > limit) {
											sleepState.flagD = true;
										}
									}
								}
							} else {
								SleepMonitor.stage5Since = null;
								sleepState.countC = sleepState.countE;
							}
						}
					} else if (sleepState.level == 1) {
						sleepState.stage = 1;
					} else {
						sleepState.stage = 3;
					}
				}
			} else if (sleepState.stage == 3
					&& (sleepState.countB >= 0
							&& sleepState.countC2 < 0 && sleepState.countB
							- sleepState.countC2 > sleepState.minDuration)) {
				sleepState.countN = sleepState.values[1];
				if (sleepState.countN - sleepState.windowMs > sleepState.threshold) {
					sleepState.timeoutMs = sleepState.countN;
					sleepState.countK = sleepState.windowMs;
				}
				sleepState.stage = 2;
			}
		}
		sleepState.mode = sleepState.countJ
				- sleepState.countK;
		// Clears the one-shot flag after a valley has been processed, so the same peak is not
		// counted twice.
		if (SleepMonitor.stage1Count == 1 && sleepState.level == 0) {
			String aa9 = "final_Hi_y "
					+ Integer.toString(sleepState.countJ);
			aa9 = aa9 + " , final_Lo_y ";
			aa9 = aa9 + Integer.toString(sleepState.countK);
			aa9 = aa9 + " , " + Integer.toString(sleepState.mode);
			SleepMonitor.stage1Count = 0;
		}
		// rescale range and margin of the Y axis
		int range = 400;
		int margin = 200;
		int point = value;
		if (!dynamicsEnabled) {
			range = 4;
			margin = 2;
			// Without dynamics, samples are divided by the buffer capacity and the axis works in
			// small units. For example, bufferBlocks 3 turns 1500 into 5. bufferBlocks must be at
			// least 1 here.
			point = value / (bufferBlocks * 100);
		}

		// The buffer holds bufferBlocks * 100 points, and chartValues must be at least that long.
		// Once full, it scrolls left by one and the new point goes in the last slot, index
		// bufferBlocks * 100 - 1.
		if (bufferFill >= bufferBlocks * 100) {
			for (int i = 0; i < (bufferBlocks - 1) * 100 + 99; i++) {
				chartValues[i] = chartValues[i + 1];
			}
			chartValues[(bufferBlocks - 1) * 100 + 99] = point;

			double minY = 99999;
			double maxY = -99999;

			for (int i = 0; i < bufferBlocks * 100; i++) {
				if (minY > (double) chartValues[i]) {
					minY = chartValues[i];
				} else if (maxY < (double) chartValues[i]) {
					maxY = chartValues[i];
				}
			}

			boolean isModified = false;

			// The axis is redrawn only when data leaves the current bounds or leaves more than
			// range of slack. For example, with range 400 and margin 200, a minimum of 1000
			// against chartMinY 500 gives chartMinY 800.
			if (((chartMinY - minY) > 0.0)
					|| ((minY - chartMinY) > range)) {
				chartMinY = (int) minY - margin;
				isModified = true;
			}
			if ((chartMaxY - maxY < 0.0)
					|| ((chartMaxY - maxY) > (double) range)) {
				chartMaxY = (int) maxY + margin;
				isModified = true;
			}
			if (isModified)
				setupChart(chartMinY, chartMaxY);
		} else {
			// While filling, unfilled slots get Double.MAX_VALUE. The min/max scan below covers
			// only filled slots, so these placeholders never widen the axis.
			for (int i = 0; i < bufferBlocks * 100; i++) {
				if (i == bufferFill)
					chartValues[bufferFill] = point;
				else if (i > bufferFill)
					chartValues[i] = Double.MAX_VALUE;
			}

			bufferFill++;
			double minY = 99999;
			double maxY = -99999;

			for (int i = 0; i < bufferFill; i++) {
				if (minY > (double) chartValues[i]) {
					minY = chartValues[i];
				} else if (maxY < (double) chartValues[i]) {
					maxY = chartValues[i];
				}
			}
			boolean isModified = false;

			if (((chartMinY - minY) > 0.0)
					|| ((minY - chartMinY) > range)) {
				chartMinY = (int) minY - margin;
				isModified = true;
			}
			if ((chartMaxY - maxY < 0.0)
					|| ((chartMaxY - maxY) > range)) {
				chartMaxY = (int) maxY + margin;
				isModified = true;
			}
			if (isModified)
				setupChart(chartMinY, chartMaxY);
		}

		// Each handler gets its own Message, because Android refuses to enqueue a Message that is
		// already in use.
		Message msg = new Message();
		msg.what = value;
		normalHandler.sendMessage(msg);

		msg = new Message();
		msg.what = value;
		apneaHandler.sendMessage(msg);

		msg = new Message();
		msg.what = value;
		movingHandler.sendMessage(msg);

		if (bleCallback != null)
			bleCallback.onIntReceived(value);
	}

	@Override
	public void setLedPattern(int status, int errorCode) {
		String diff = StringDecoder.decode(1337) + status + StringDecoder.decode(1338) + errorCode
				+ StringDecoder.decode(1339) + BreErrorCode.fromCode(errorCode).message;
		StringDecoder.decode(1340);
		StringDecoder.decode(1341);
		resetState2();
	}

	@SuppressLint("HandlerLeak")
	public Handler normalHandler;
	@SuppressLint("HandlerLeak")
	public Handler apneaHandler;

	@SuppressLint("HandlerLeak")
	public Handler movingHandler;

	public SleepDbHelper dbHelper;
	public boolean isLoginRequired;

	public SleepLogAdapter moveAdapter;
	public SleepLogDayAdapter apneaAdapter;
	public SleepLogAdapter detailAdapter;

	public final void loadStatusList() {
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		// Totals are reset before the query. With no rows they show zero, while the lists keep
		// their previous adapters.
		apneaCount = 0;
		awakeCount2 = 0;
		lightCount = 0;
		String startTime;

		startTime = formatDateKey(dateString);
		int i, startId, count;
		String get_status = null;

		count = dbHelper.countStatusBetween(startTime,
				startTime);

		if (count > 0)
		{
			// Status rows are read as consecutive ids, starting at the id found for startTime and
			// running for count rows.
			startId = i = dbHelper.findStatusIdByTime(startTime);

			String time;
			Cursor c;
			HashMap<String, Object> item;

			for (i = startId; i < startId + count; i++) {
				get_status = dbHelper.getStatusById(
						StringDecoder.decode(1846) + i);
				c = dbHelper.getWritableDatabase().rawQuery(
						"select * from status_simplify where id =?",
						new String[] { StringDecoder.decode(1847) + i });
				c.moveToFirst();
				// Shows characters 11 to 18 of the second column, so that value must be at least
				// 19 characters long.
				time = c.getString(1).substring(11, 19);
				c.close();

				item = new HashMap<String, Object>();
				// Every kind is counted. It is listed only when its display flag is set.
				if (get_status.equals(StringDecoder.decode(1848))) {
					lightCount++;
					if (isLoginRequired)
					{
						item.clear();
						item.put(StringDecoder.decode(1851), time);
						item.put(StringDecoder.decode(1852),
								getString(com.huijia.health12.R.string.mat_status_moving));
						data.add(item);
					}
				} else if (get_status.equals(StringDecoder.decode(1849))) {
					apneaCount++;
					if (deepMode)
					{
						item.clear();
						item.put(StringDecoder.decode(1853), time);
						item.put(StringDecoder.decode(1854),
								getString(com.huijia.health12.R.string.mat_status_apnea));
						data.add(item);
					}
				} else if (get_status.equals(StringDecoder.decode(1850))) {
					awakeCount2++;
					if (awakeMode)
					{
						item.clear();
						item.put(StringDecoder.decode(1855), time);
						item.put(StringDecoder.decode(1856),
								getString(com.huijia.health12.R.string.mat_status_nobaby));
						data.add(item);
					}
				}
			}

			// isLoginRequired takes precedence over deepMode. When neither is set, the leave list
			// gets the rows.
			if (isLoginRequired) {
				moveAdapter = new SleepLogAdapter(this, data);
				moveListView.setAdapter(moveAdapter);
				moveAdapter.notifyDataSetChanged();
			} else if (deepMode)
			{

				apneaAdapter = new SleepLogDayAdapter(this, data);
				apneaListView.setAdapter(apneaAdapter);
				apneaAdapter.notifyDataSetChanged();
			}
			else 
			{
				detailAdapter = new SleepLogAdapter(this,data);
				leaveListView.setAdapter(detailAdapter);
				detailAdapter.notifyDataSetChanged();
			}
		}

		apneaCountView.setText(StringDecoder.decode(1857) + apneaCount);
		awakeCountText.setText(StringDecoder.decode(1858) + awakeCount2);
		cloudText.setText(StringDecoder.decode(1859) + lightCount);
	}

	// draw

	public ChartDataFactory chartBuilder;

	public RecordData chartData;

	/**
	 * Rebuilds the whole series and renderer on each call. play calls it only when an axis bound
	 * changes.
	 */
	public void setupChart(int minY, int maxY) {
		new Date();

		chartData.names = new String[] { StringDecoder.decode(1914) };
		chartData.primarySeries = new ArrayList<double[]>();
		chartData.primaryValues = new double[bufferBlocks * 100];

		// X values are plain slot indexes 0 to bufferBlocks * 100 - 1, matching the buffer in
		// play.
		for (int i = 0; i < bufferBlocks * 100; i++)
			chartData.primaryValues[i] = i;

		chartData.primarySeries.add(chartData.primaryValues);
		chartData.secondarySeries = new ArrayList<double[]>();
		chartData.indexes = new int[] { Color.rgb(28, 145, 181) };
		chartData.points = new f.a.e.e_2[] { f.a.e.e_2.POINT };
		chartData.summary = new f.a.g.d_2(1);

		chartBuilder.configureSeries(chartData.summary, chartData.indexes,
				chartData.points);
		int length = chartData.summary.a();
		f.a.g.e_2 r;
		for (int i = 0; i < length; i++) {
			r = ((f.a.g.e_2) chartData.summary
					.a(i));
			r.o = 3F;
			r.k = true;
		}

		chartBuilder.fillSeriesInfo(chartData.summary, StringDecoder.decode(1915),
				StringDecoder.decode(1916), StringDecoder.decode(1917), 0,
				bufferBlocks * 100, minY, maxY, Color.LTGRAY,
				Color.LTGRAY);

		chartData.summary.M = 1;
		chartData.summary.N = 8;
		chartData.summary.p = true;
		chartData.summary.q = true;
		chartData.summary.c0 = Color.rgb(100, 100, 100);

		chartData.summary.l = getResources()
				.getDimension(com.huijia.health12.R.dimen.sleeptime_recommend);
		chartData.summary.b = 28F;
		chartData.summary.H = 28F;
		chartData.summary.a(chartData.summary.e0 = Paint.Align.RIGHT);
		chartData.summary.g = true;
		chartData.summary.f_4 = Color.rgb(255, 255, 255);
		chartData.summary.v = new int[] { 35, 70, 50, 10 };
		chartData.summary.V = Color.rgb(255, 255, 255);
		chartData.summary.n = 24F;
		chartData.summary.k = Color.GRAY;
		chartData.summary.k0 = Color.TRANSPARENT;
		if (AppConfig.invertedChart)
		{
			chartData.summary.l0[0] = Color.GRAY;
		}
		else
		{
			chartData.summary.l0[0] = Color.TRANSPARENT;
		}

		chartData.summary.a(60F);
		chartData.summary.b(true);
		chartData.summary.R = false;
		chartData.summary.S = false;
		chartData.summary.b0 = 2F;
		chartData.summary.h = true;
		chartData.summary.i = Color.GRAY;
		chartData.summary.m = false;

	}


}
