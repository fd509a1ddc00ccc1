package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.ui.listeners.AppConfig;
import app.ui.listeners.SleepDbHelper;
import app.ui.listeners.SleepLogAdapter;
import app.util.LogBuilder;
import app.video.stream.FrameListener;
import app.res.StringDecoder;
import com.huijia.health12.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * This is the main screen. It shows a day's sleep stages and off-bed time from SleepDbHelper,
 * weekly status counts, and bed presence reported through the listener callbacks.
 */
public class MainActivity extends Activity implements ConnectionListener, MatCommands,
		FrameListener {

	public static SharedPreferences prefs;
	public static String uidKey;
	public static String deviceName;
	public TextView sleepquality;
	public ImageView bedimageview;
	public TextView uidnumtext;
	public String labelText;
	public TextView tvSleepTime;// Time of Deep+Light Sleep
	public TextView tvSleepTimeSum;// Total time
	public TextView tvWakeTime;// Awake time
	public TextView tvLightTime;// Time of light sleep
	public TextView tvdeepTime;// Time of Deep sleep
	public TextView leavebedtime;
	public TextView awakePercentText;
	public TextView uidinter;
	public TextView lightPercentText;
	public TextView deepPercentText;
	public TextView awakePercentText2;
	public TextView lightPercentText2;
	public TextView deepPercentText2;
	public String infoText;
	public TextView tvleavestatus;
	public ImageButton idButton;
	public String noteText;
	public TextView tvWakeTimeTitle;
	public TextView lighttitle;
	public String lastQuery;
	public TextView deeptitle;
	public ListView listViewleave;
	public TextView totalHourText;
	public TextView totalMinuteText;
	public TextView awakeHourText;
	public TextView awakeMinuteText;
	public String queryText;
	public String queryString2;
	public TextView deepHourText;
	public TextView deepMinuteText;
	public TextView lightHourText;
	public ImageButton extraButton;
	public TextView lightMinuteText;
	public TextView tvLeaveHour;
	public TextView tvLeaveMin;
	public TextView leaveCountText;
	public TextView otherStatusCountText;
	public TextView apneaCountText;
	public String userText;
	public int liveLightSeconds;
	public int liveDeepSeconds;
	public int liveAwakeSeconds;
	public Boolean hasSavedStats;
	public SleepLogAdapter sleeplistadapter;
	public SleepLogAdapter sleepadapterdetail;
	public SimpleDateFormat sdf_one;
	public SimpleDateFormat sdf_three;
	public boolean otherStatusMode;
	public boolean apneaMode;
	public boolean leaveMode;
	public String[] selectDay_arr;
	// Field 'selectedDate2' is the date selected by the user.
	public Date selectedDate2;
	public int lightSeconds;
	public int deepSeconds;
	public int awakeSeconds;
	public int leaveSeconds;
	public int hostnum;
	public SleepDbHelper dbHelper;
	public int otherStatusCount;
	public int leaveCount;
	public int apneaCount;
	public boolean isCalibrationDone;
	@SuppressLint("HandlerLeak")
	public Handler messageHandler;

	// Five taps open the uid dialog
	public void hostduid(View v) {
		// Taps accumulate without a time limit, and the counter resets only after opening the
		// dialog.
		hostnum++;
		if (hostnum >= 5) {
			showUidDialog(MainActivity.deviceName + StringDecoder.decode(697));
			hostnum = 0;
		}
	}

	/**
	 * This recounts apnea, leave and other-status rows over the seven days in selectDay_arr. It
	 * also fills AppConfig.dayCounts for the chosen mode. selectDay_arr needs at least 7 entries.
	 */
	public final void updateSleepCounts() {
		apneaCount = 0;
		leaveCount = 0;
		otherStatusCount = 0;
		for (int i = 0; i < 7; i++) {
			int countByDay = dbHelper.countStatusBetween(toDayKey(selectDay_arr[i]), toDayKey(selectDay_arr[i]));
			if (countByDay > 0) {
				int id = dbHelper.findStatusIdByTime(toDayKey(selectDay_arr[i]));
				int apnea = 0;
				int other = 0;
				int leave = 0;
				// A day's status rows are assumed to have consecutive ids starting at the id found
				// for that day.
				for (int j = id; j < id + countByDay; j++) {
					String statusDb = dbHelper.getStatusById(StringDecoder.decode(1860) + j);
					StringDecoder.decode(1861);
					String detail = StringDecoder.decode(1862) + toDayKey(selectDay_arr[i])
							+ StringDecoder.decode(1863) + statusDb;
					// Status strings are matched by hash first, then by value
					int statusIndex = -1;
					int hashCode = statusDb.hashCode();
					// An unmatched status stays at -1 and is counted in no total.
					if (hashCode != -1191476675) {
						if (hashCode != -1068259250) {
							if (hashCode == 93027067 && statusDb.equals(StringDecoder.decode(1865))) {
								statusIndex = 1;
							}
						} else if (statusDb.equals(StringDecoder.decode(1864))) {
							statusIndex = 0;
						}
					} else if (statusDb.equals(StringDecoder.decode(1866))) {
						statusIndex = 2;
					}
					if (statusIndex != 0) {
						if (statusIndex != 1) {
							if (statusIndex == 2) {
								leaveCount++;
								leave++;
							}
						} else {
							apneaCount++;
							apnea++;
						}
					} else {
						otherStatusCount++;
						other++;
					}
					// The running per-day total is written after each row, so the last write holds
					// the day's full count. If several modes are set, leave wins over other, and
					// other over apnea. With no mode set, the entry keeps its previous value.
					if (apneaMode) {
						AppConfig.dayCounts[i] = apnea;
					}
					if (otherStatusMode) {
						AppConfig.dayCounts[i] = other;
					}
					if (leaveMode) {
						AppConfig.dayCounts[i] = leave;
					}
				}
			} else {
				// A day without rows always shows zero, whatever the mode.
				AppConfig.dayCounts[i] = 0;
			}
		}
		apneaCountText.setText(StringDecoder.decode(1867) + apneaCount);
		leaveCountText.setText(StringDecoder.decode(1868) + leaveCount);
		otherStatusCountText.setText(StringDecoder.decode(1869) + otherStatusCount);
	}

	@Override
	public void setMovingBed(int state) {
		// Message 10 is sent once, on the first 0 state after a non-zero state has armed
		// isCalibrationDone.
		if (state == 0) {
			bedimageview.setVisibility(View.VISIBLE);
			if (isCalibrationDone) {
				Message msg = new Message();
				msg.what = 10;
				messageHandler.sendMessage(msg);
				isCalibrationDone = false;
			}
		} else {
			isCalibrationDone = true;
			bedimageview.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The key is kept in the static field, and the confirm handler reads that field when clicked.
	 * A second call before confirming therefore changes which key gets written.
	 */
	public void showUidDialog(String uidKey) {
		MainActivity.uidKey = uidKey;
		final View ziliaoviw = LayoutInflater.from(this).inflate(R.layout.dialog_nowwifi, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(ziliaoviw);
		builder.setTitle(getString(R.string.interduid));
		builder.setPositiveButton(getString(R.string.confirm),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The input box is looked up when confirm is clicked, so the text entered
						// at that moment is stored.
						uidinter = (EditText) ziliaoviw.findViewById(R.id.wifiuid);
						queryString2 = uidinter.getText().toString();
						// commit() writes synchronously on the calling thread before the label
						// update.
						prefs.edit().putString(MainActivity.uidKey, queryString2).commit();
						// The on-screen uid is refreshed only for the device's own key.
						if (MainActivity.uidKey.equals(deviceName + StringDecoder.decode(3340))) {
							uidnumtext.setText(queryString2);
						}
					}
				});
		builder.setNegativeButton(getString(R.string.cancel), null).show();
	}

	public final void refreshSleepView() {
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		ArrayList<HashMap<String, Object>> listItem2 = new ArrayList<HashMap<String, Object>>();
		new SimpleDateFormat(StringDecoder.decode(1582));
		new Date();
		String startTimeArg = toDayKey(AppConfig.selectedDay);
		int sleepCount = dbHelper.countSleepBetween(startTimeArg, startTimeArg);
		int score = 100;
		// The placeholder branch is used when the day has no rows, unless live mode has saved
		// stats. In that case the live counters are shown even with zero rows.
		if (sleepCount <= 0 && (!AppConfig.liveMode || !hasSavedStats)) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			String mapKey;
			String mapValue;
			// The selected date counts as today when sdf_one renders it the same as now.
			if (sdf_one.format(selectedDate2).equals(sdf_one.format(new Date()))) {
				mapKey = StringDecoder.decode(1653);
				mapValue = StringDecoder.decode(1654) + sdf_three.format(new Date());
			} else {
				mapKey = StringDecoder.decode(1655);
				mapValue = StringDecoder.decode(1656);
			}
			map.put(mapKey, mapValue);
			map.put(StringDecoder.decode(1657), getString(R.string.mat_status_leave_nonmonitor));
			listItem.add(map);

			HashMap<String, Object> map2 = new HashMap<String, Object>();
			map2.put(StringDecoder.decode(1658), StringDecoder.decode(1659));
			map2.put(StringDecoder.decode(1660), getString(R.string.Get_up));
			listItem2.add(map2);

			// Outside live mode the stage totals keep their previous values in this branch.
			if (AppConfig.liveMode) {
				lightSeconds = 0;
				deepSeconds = 0;
				awakeSeconds = 0;
			}
			sleeplistadapter = new SleepLogAdapter(MainActivity.this, listItem);
			sleepadapterdetail = new SleepLogAdapter(MainActivity.this, listItem2);
			listViewleave.setAdapter(sleepadapterdetail);
			sleepadapterdetail.notifyDataSetChanged();
			if (sdf_one.format(selectedDate2).equals(sdf_one.format(new Date()))) {
				Date nowdata = new Date();
				// This is the number of seconds since midnight, so the off-bed time grows through
				// today.
				leaveSeconds = (nowdata.getHours() * 3600 + nowdata.getMinutes() * 60) + nowdata.getSeconds();
			} else {
				// A past day with no rows counts all 86400 seconds as off-bed, which matches the
				// literal 24 hours shown below.
				leaveSeconds = 86400;
			}
			sleepquality.setText(StringDecoder.decode(1661));
			tvWakeTimeTitle.setText(getString(R.string.mat_status_awake) + StringDecoder.decode(1662));
			lighttitle.setText(getString(R.string.mat_status_sleeplight) + StringDecoder.decode(1663));
			deeptitle.setText(getString(R.string.mat_status_sleepdeep) + StringDecoder.decode(1664));
			tvleavestatus.setText(getString(R.string.mat_status_leave_nonmonitor));
			awakePercentText.setText(StringDecoder.decode(1665));
			lightPercentText.setText(StringDecoder.decode(1666));
			deepPercentText.setText(StringDecoder.decode(1667));
			awakePercentText2.setText(StringDecoder.decode(1668));
			lightPercentText2.setText(StringDecoder.decode(1669));
			deepPercentText2.setText(StringDecoder.decode(1670));
			AppConfig.awakePercent = 0;
			AppConfig.lightPercent = 0;
			AppConfig.deepPercent = 0;
			AppConfig.sleepScore = 100;
			tvSleepTime.setText(String.format(StringDecoder.decode(1671), 0) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1672), 0) + getString(R.string.min));
			tvSleepTimeSum.setText(String.format(StringDecoder.decode(1673), 0) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1674), 0) + getString(R.string.min));
			totalHourText.setText(String.format(StringDecoder.decode(1675), 0));
			totalMinuteText.setText(String.format(StringDecoder.decode(1676), 0));
			awakeHourText.setText(String.format(StringDecoder.decode(1677), 0));
			awakeMinuteText.setText(String.format(StringDecoder.decode(1678), 0));
			deepHourText.setText(String.format(StringDecoder.decode(1679), 0));
			deepMinuteText.setText(String.format(StringDecoder.decode(1680), 0));
			lightHourText.setText(String.format(StringDecoder.decode(1681), 0));
			lightMinuteText.setText(String.format(StringDecoder.decode(1682), 0));
			tvLeaveHour.setText(String.format(StringDecoder.decode(1683), leaveSeconds / 3600));
			tvLeaveMin.setText(String.format(StringDecoder.decode(1684), LogBuilder.minutePart(leaveSeconds, 3600, 60)));
			tvWakeTime.setText(StringDecoder.decode(1685) + getString(R.string.hour) + StringDecoder.decode(1686)
					+ getString(R.string.min));
			tvLightTime.setText(StringDecoder.decode(1687) + getString(R.string.hour) + StringDecoder.decode(1688)
					+ getString(R.string.min));
			tvdeepTime.setText(StringDecoder.decode(1689) + getString(R.string.hour) + StringDecoder.decode(1690)
					+ getString(R.string.min));
			leavebedtime.setText("24" + getString(R.string.hour) + StringDecoder.decode(1691)
					+ getString(R.string.min));
			tvWakeTimeTitle.setText(getString(R.string.mat_status_awake) + StringDecoder.decode(1692));
			lighttitle.setText(getString(R.string.mat_status_sleeplight) + StringDecoder.decode(1693));
			deeptitle.setText(getString(R.string.mat_status_sleepdeep) + StringDecoder.decode(1694));
			tvleavestatus.setText(getString(R.string.mat_status_leave_nonmonitor));
			AppConfig.awakePercent = 0;
			AppConfig.lightPercent = 0;
			AppConfig.deepPercent = 0;
		} else {
			SimpleDateFormat sdfFull = new SimpleDateFormat(StringDecoder.decode(1583));

			lightSeconds = 0;
			deepSeconds = 0;
			awakeSeconds = 0;

			if (!AppConfig.liveMode) {
				int startId = dbHelper.findSleepIdByTime(startTimeArg);
				// The day's rows are assumed to occupy consecutive ids, starting at the id found
				// for the day.
				for (int i = startId; i < startId + sleepCount; i++) {
					HashMap<String, Object> map2 = new HashMap<String, Object>();
					map2.clear();
					HashMap<String, Object> map3 = new HashMap<String, Object>();
					map3.clear();
					String starttimeDb = dbHelper.getSleepStartTime(StringDecoder.decode(1584) + i);
					String endtimeDb = dbHelper.getSleepEndTime(StringDecoder.decode(1585) + i);
					String statusDb = dbHelper.getSleepStatus(StringDecoder.decode(1586) + i);
					map2.put(StringDecoder.decode(1587), LogBuilder.builderFrom(starttimeDb)
							.append(StringDecoder.decode(1588)).append(endtimeDb).toString());
					int rowStart = 0, rowEnd = 0;
					Date curDate = new Date();
					Date curselectedDate;
					try {
						curDate = sdfFull.parse(starttimeDb);
						// Only the time of day is taken from each stamp, as seconds since
						// midnight.
						rowStart = curDate.getHours() * 3600 + curDate.getMinutes() * 60 + curDate.getSeconds();
						curselectedDate = sdfFull.parse(endtimeDb);
						rowEnd = curselectedDate.getHours() * 3600 + curselectedDate.getMinutes() * 60
								+ curselectedDate.getSeconds();
					} catch (ParseException e) {
						e.printStackTrace();
						rowEnd = 0;
					}
					// Status strings are matched by hash first, then by value
					int statusIndex;
					// Statuses are matched by hash and then confirmed with equals, so a colliding
					// string still gets -1. A row with no match is listed without a status label.
					switch (statusDb.hashCode()) {
						case -1191476675:
							statusIndex = statusDb.equals(StringDecoder.decode(1593)) ? 4 : -1;
							break;
						case -372591457:
							statusIndex = statusDb.equals(StringDecoder.decode(1589)) ? 0 : -1;
							break;
						case -12261309:
							statusIndex = statusDb.equals(StringDecoder.decode(1590)) ? 1 : -1;
							break;
						case 93027067:
							statusIndex = statusDb.equals(StringDecoder.decode(1592)) ? 3 : -1;
							break;
						case 93223301:
							statusIndex = statusDb.equals(StringDecoder.decode(1591)) ? 2 : -1;
							break;
						default:
							statusIndex = -1;
							break;
					}
					switch (statusIndex) {
						case 0:
							map2.put(StringDecoder.decode(1594), getString(R.string.mat_status_sleeplight));
							lightSeconds = lightSeconds + (rowEnd - rowStart);
							break;
						case 1:
							map2.put(StringDecoder.decode(1595), getString(R.string.mat_status_sleepdeep));
							deepSeconds = deepSeconds + (rowEnd - rowStart);
							break;
						case 2:
							map2.put(StringDecoder.decode(1596), getString(R.string.mat_status_awake));
							awakeSeconds = awakeSeconds + (rowEnd - rowStart);
							break;
						// Apnea and leave rows add nothing to the stage durations. Leave rows also
						// go into the detail list.
						case 3:
							map2.put(StringDecoder.decode(1597), getString(R.string.mat_status_apnea));
							break;
						case 4:
							map2.put(StringDecoder.decode(1598), getString(R.string.mat_status_leave_nonmonitor));
							map3.put(StringDecoder.decode(1599), starttimeDb);
							map3.put(StringDecoder.decode(1600), getString(R.string.mat_status_leave_nonmonitor));
							listItem2.add(map3);
							break;
						default:
							break;
					}
					listItem.add(map2);
				}
				sleeplistadapter = new SleepLogAdapter(this, listItem);
				sleepadapterdetail = new SleepLogAdapter(this, listItem2);
				listViewleave.setAdapter(sleepadapterdetail);
				sleepadapterdetail.notifyDataSetChanged();
			}
			Date da2 = new Date();
			int datayes;
			// For today, datayes is the number of seconds since midnight; for any other day it is
			// the whole day. For example, 07:30:15 gives 7*3600 + 30*60 + 15 = 27015.
			if (sdf_one.format(selectedDate2).equals(sdf_one.format(new Date()))) {
				datayes = (da2.getHours() * 3600 + da2.getMinutes() * 60) + da2.getSeconds();
			} else {
				datayes = 86400;
			}
			// Live mode replaces the totals with the live counters. The database loop above is
			// skipped then, and the list adapters are left as they were.
			if (AppConfig.liveMode) {
				lightSeconds = liveLightSeconds;
				deepSeconds = liveDeepSeconds;
				awakeSeconds = liveAwakeSeconds;
			}
			// zzsum is sleep without awake time; allsleeptime also includes awake time.
			int zzsum = lightSeconds + deepSeconds;
			int allsleeptime = lightSeconds + deepSeconds + awakeSeconds;
			// leaveSeconds is not clamped. It is whatever part of the elapsed day the recorded
			// stages do not cover.
			leaveSeconds = datayes - allsleeptime;
			tvSleepTime.setText(String.format(StringDecoder.decode(1601), zzsum / 3600) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1602), LogBuilder.minutePart(zzsum, 3600, 60))
					+ getString(R.string.min));
			tvSleepTimeSum.setText(String.format(StringDecoder.decode(1603), allsleeptime / 3600)
					+ getString(R.string.hour)
					+ String.format(StringDecoder.decode(1604), (allsleeptime % 3600) / 60)
					+ getString(R.string.min));
			totalHourText.setText(String.format(StringDecoder.decode(1605), allsleeptime / 3600));
			totalMinuteText.setText(String.format(StringDecoder.decode(1606), (allsleeptime % 3600) / 60));
			awakeHourText.setText(String.format(StringDecoder.decode(1607), awakeSeconds / 3600));
			awakeMinuteText.setText(String.format(StringDecoder.decode(1608), LogBuilder.minutePart(awakeSeconds, 3600, 60)));
			deepHourText.setText(String.format(StringDecoder.decode(1609), deepSeconds / 3600));
			deepMinuteText.setText(String.format(StringDecoder.decode(1610), LogBuilder.minutePart(deepSeconds, 3600, 60)));
			lightHourText.setText(String.format(StringDecoder.decode(1611), lightSeconds / 3600));
			lightMinuteText.setText(String.format(StringDecoder.decode(1612), LogBuilder.minutePart(lightSeconds, 3600, 60)));
			tvLeaveHour.setText(String.format(StringDecoder.decode(1613), leaveSeconds / 3600));
			tvLeaveMin.setText(String.format(StringDecoder.decode(1614), LogBuilder.minutePart(leaveSeconds, 3600, 60)));
			tvWakeTime.setText(String.format(StringDecoder.decode(1615), awakeSeconds / 3600) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1616), LogBuilder.minutePart(awakeSeconds, 3600, 60))
					+ getString(R.string.min));
			tvLightTime.setText(String.format(StringDecoder.decode(1617), lightSeconds / 3600) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1618), LogBuilder.minutePart(lightSeconds, 3600, 60))
					+ getString(R.string.min));
			tvdeepTime.setText(String.format(StringDecoder.decode(1619), deepSeconds / 3600) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1620), LogBuilder.minutePart(deepSeconds, 3600, 60))
					+ getString(R.string.min));
			leavebedtime.setText(String.format(StringDecoder.decode(1621), leaveSeconds / 3600) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1622), LogBuilder.minutePart(leaveSeconds, 3600, 60))
					+ getString(R.string.min));
			// leaveSeconds was set to datayes - allsleeptime, so this divisor equals datayes and
			// the score is 100 minus the recorded share of the elapsed day. For example, 28800 s
			// recorded out of 86400 gives 28800*100/86400 = 33, so the score is 67.
			score = 100 - (awakeSeconds + lightSeconds + deepSeconds) * 100 / (leaveSeconds + allsleeptime);
			// Returning here keeps the divisions below from seeing a zero allsleeptime. It also
			// skips the final sleepScore store, so the score is set to 100 explicitly.
			if (allsleeptime == 0) {
				sleepquality.setText(StringDecoder.decode(1623));
				tvWakeTimeTitle.setText(getString(R.string.mat_status_awake) + StringDecoder.decode(1624));
				lighttitle.setText(getString(R.string.mat_status_sleeplight) + StringDecoder.decode(1625));
				deeptitle.setText(getString(R.string.mat_status_sleepdeep) + StringDecoder.decode(1626));
				tvleavestatus.setText(getString(R.string.mat_status_leave_nonmonitor));
				awakePercentText.setText(StringDecoder.decode(1627));
				lightPercentText.setText(StringDecoder.decode(1628));
				deepPercentText.setText(StringDecoder.decode(1629));
				awakePercentText2.setText(StringDecoder.decode(1630));
				lightPercentText2.setText(StringDecoder.decode(1631));
				deepPercentText2.setText(StringDecoder.decode(1632));
				AppConfig.awakePercent = 0;
				AppConfig.lightPercent = 0;
				AppConfig.deepPercent = 0;
				AppConfig.sleepScore = 100;
				return;
			}
			// Integer division truncates, so the three percentages may not add up to 100. For
			// example, 1000 s in each stage gives 33 each, a sum of 99.
			int awakepergent = awakeSeconds * 100 / allsleeptime;
			int sleeppergent = lightSeconds * 100 / allsleeptime;
			int deeppergent = deepSeconds * 100 / allsleeptime;
			LogBuilder.formatInto(StringDecoder.decode(1633), new Object[]{Integer.valueOf(awakepergent)},
					new StringBuilder(), 1634, awakePercentText);
			LogBuilder.formatInto(StringDecoder.decode(1635), new Object[]{Integer.valueOf(sleeppergent)},
					new StringBuilder(), 1636, lightPercentText);
			LogBuilder.formatInto(StringDecoder.decode(1637), new Object[]{Integer.valueOf(deeppergent)},
					new StringBuilder(), 1638, deepPercentText);
			LogBuilder.formatInto(StringDecoder.decode(1639), new Object[]{Integer.valueOf(awakepergent)},
					new StringBuilder(), 1640, awakePercentText2);
			LogBuilder.formatInto(StringDecoder.decode(1641), new Object[]{Integer.valueOf(sleeppergent)},
					new StringBuilder(), 1642, lightPercentText2);
			LogBuilder.formatInto(StringDecoder.decode(1643), new Object[]{Integer.valueOf(deeppergent)},
					new StringBuilder(), 1644, deepPercentText2);
			// Quality is the light-plus-deep share of the three truncated percentages. For
			// example, 33, 33 and 33 give 66*100/99 = 66. Each truncation loses under 1, so the
			// divisor is at least 98 here and never zero.
			LogBuilder.formatInto(StringDecoder.decode(1645),
					new Object[]{Integer.valueOf((sleeppergent + deeppergent) * 100
							/ (awakepergent + sleeppergent + deeppergent))},
					new StringBuilder(), 1646, sleepquality);
			LogBuilder.formatInto(StringDecoder.decode(1647), new Object[]{Integer.valueOf(awakepergent)},
					new StringBuilder().append(getString(R.string.mat_status_awake)), 1648, tvWakeTimeTitle);
			LogBuilder.formatInto(StringDecoder.decode(1649), new Object[]{Integer.valueOf(sleeppergent)},
					new StringBuilder().append(getString(R.string.mat_status_sleeplight)), 1650, lighttitle);
			LogBuilder.formatInto(StringDecoder.decode(1651), new Object[]{Integer.valueOf(deeppergent)},
					new StringBuilder().append(getString(R.string.mat_status_sleepdeep)), 1652, deeptitle);
			tvleavestatus.setText(getString(R.string.mat_status_leave_nonmonitor));
			AppConfig.awakePercent = awakepergent;
			AppConfig.lightPercent = sleeppergent;
			AppConfig.deepPercent = deeppergent;
		}
		// This is reached only when percentages were computed or the placeholder branch ran. In
		// the placeholder case the score is still 100.
		AppConfig.sleepScore = score;
	}

	@Override
	public void onStateChanged(int state) {
		StringDecoder.decode(1243);
		StringDecoder.decode(1244);
		StringDecoder.decode(1245);
		// Any connection state change triggers a full UI refresh.
		refreshUi();
	}

}
