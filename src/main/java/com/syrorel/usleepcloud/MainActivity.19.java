package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.device.bridge.SleepMatController;
import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.ui.listeners.AppConfig;
import app.ui.listeners.SleepDbHelper;
import app.ui.listeners.SleepLogWeekAdapter;
import app.util.LogBuilder;
import app.video.stream.FrameListener;

import com.huijia.health12.R;

import app.res.StringDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MainActivity extends Activity implements ConnectionListener,
		MatCommands, FrameListener {

	/**
	 * volatile makes a new controller visible to other threads without locking.
	 */
	public static volatile SleepMatController controller;
	public static Context MainActivityContext;
	public static ImageView statusImage;
	public static ImageView matStatusImage;
	public static TextView deltaTextView;
	public static View peakView;
	public static int currentWeek;
	public View breathscopeTabView;
	public String statusString;
	public TextView breathRateText;
	public TextView breathRate1Text;
	public TextView averageAsleepView;
	public TextView breathRate2Text;
	public TextView averageTimeText;
	public TextView breathRate3Text;
	public TextView bedtimeView;
	public TextView nodText;
	public LinearLayout TabBreathScopeLayout;
	public TextView patText;
	public TextView awakeTimeRatioText;
	public TextView shookHeadText;
	public TextView DeepStageRatioText;
	public TextView coughText;
	public TextView LightStageRatioText;
	public TextView calibrateText;
	public TextView AwakeStatsText;
	public TextView DeepStatsText;
	public TextView LightStatsText;
	public TextView AwakeStatsDuration;
	public TextView DeepStatsDuration;
	public TextView LightStatsDuration;
	public String inputString;
	public ImageButton actionButton;
	public LinearLayout debugLayout;
	public String labelString;
	public LinearLayout charts;
	public String messageString;
	public TextView avgTimeText;
	public String nameString;
	public TextView avgTimeMinutesText;
	public TextView awakeHoursText;
	public TextView awakeMinutesText;
	public TextView lightHoursText;
	public TextView heartRateText;
	public TextView lightMinutesText;
	public TextView deepHoursText;
	public ImageButton optionButton;
	public TextView deepMinutesText;
	public TextView remainingHoursText;
	public LinearLayout bottomLayout;
	public TextView remainingMinutesText;
	public String userString;
	public int deepSeconds;//深睡秒数
	public int lightSeconds;//浅睡秒数
	public int awakeSeconds2;//醒着时间
	public Boolean hasSavedStats;
	public SleepLogWeekAdapter weekAdapter;
	public int[] dailyDeepSeconds;
	public int[] dailyLightSeconds;
	public boolean isWeekMode;
	public boolean isMonthMode;
	public boolean cycleEnabled;
	public boolean folderReady;
	public SimpleDateFormat dayFormat;
	public Calendar calendar;//日历实例
	public String dateString;
	public int remainingSeconds;
	public SleepDbHelper dbHelper;

	/** Ticks once a second while the connection is active. */
	public class ClockThread extends Thread {

		@Override
		@SuppressLint("NewApi")
		public void run() {

			int M = 0;

			// The loop ends only when connectionActive turns false. An interrupt is logged and
			// does not stop it.
			while (connectionActive) {
				try {
					sleep(1000);
					// M advances only when the full sleep completes.
					M += 1000;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				switch ((M % 4000)) {
				case 0:
					break;
				}
			}
		}
	}

	public class WifiScanReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Each scan broadcast replaces the cached list and its count.
			scanResults = wifiManager.getScanResults();
			MainActivity.this.scanResultCount = scanResults.size();
		}
	}

	public final void refreshWeekStats() {
		if (!AppConfig.useSavedStats) {
			// The week arrays and dailyDeep/LightSeconds are rebuilt from the database only when
			// saved stats are off.
			int day = calendar.get(7);
			Date startDate = new Date();
			Calendar cal = Calendar.getInstance();
			try {
				// If parsing fails, startDate stays at the current time.
				startDate = dayFormat.parse(dateString);
			} catch (ParseException e) {
			}
			cal.setTime(startDate);
			String startDate_str = dayFormat.format(startDate);

			// Calendar field 7 is DAY_OF_WEEK (Sunday is 1, Saturday is 7), so this moves forward
			// to Saturday. For a Tuesday (3) it adds 4 days.
			cal.add(Calendar.DATE, +(7 - day));

			Date curDate = cal.getTime();
			String endDate_str = dayFormat.format(curDate);

			for (int k = 0; k < 7; k++) {
				dailyDeepSeconds[k] = 0;
				dailyLightSeconds[k] = 0;
				AppConfig.weekTotalSeconds[k] = 0;
				AppConfig.weekDeepSeconds[k] = 0;
				AppConfig.weekLightSeconds[k] = 0;
				AppConfig.weekAwakeSeconds[k] = 0;
			}

			if (dbHelper.countSleepBetween(startDate_str, endDate_str) > 0) {
				// walk back from the last day of the week to the first
				for (int x = 7; x > 0; x--) {
					try {
						// The first pass uses the Saturday already in cal, and only later passes
						// step back a day.
						if (x != 7) {
							cal.add(Calendar.DATE, -1);
							curDate = cal.getTime();
						}

						String dateKey = formatDateKey(dayFormat.format(curDate));
						// status lookups whose results are not used
						for (int i = 0; i < dbHelper.countSleepBetween(dateKey, dateKey); i++) {
							int num = dbHelper.findSleepIdByTime(dateKey);
							String status_str = dbHelper.getSleepStatus(StringDecoder.decode(1695) + num);
							status_str.equals(StringDecoder.decode(1696));
							status_str.equals(StringDecoder.decode(1697));
						}

						int index = dbHelper.findSleepIdByTime(dateKey);

						SimpleDateFormat dateTempFormat = new SimpleDateFormat(StringDecoder.decode(1698));
						int numberOfSteaps = dbHelper.countSleepBetween(dateKey, dateKey);
						// This assumes a day's segments have consecutive ids starting at the id
						// found for that date.
						for (int j = index; j < index + numberOfSteaps; j++) {
							String startTime1 = dbHelper.getSleepStartTime(StringDecoder.decode(1699) + j);
							String endTime1 = dbHelper.getSleepEndTime(StringDecoder.decode(1700) + j);
							String curSleepStatus = dbHelper.getSleepStatus(StringDecoder.decode(1701) + j);
							Date beginDate = new Date();
							Date endDate = new Date();
							Date date3 = dateTempFormat.parse(startTime1);

							// Only the time of day is kept, and the date part of each timestamp is
							// ignored. For 23:10:05 this is 83405.
							int startSeconds = date3.getHours() * 3600 + date3.getMinutes() * 60 + date3.getSeconds();

							Date date4 = dateTempFormat.parse(endTime1);

							int endSeconds = date4.getHours() * 3600 + date4.getMinutes() * 60 + date4.getSeconds();

							// A segment whose status matches none of the three values is left out
							// of every total.
							if (curSleepStatus.equals(StringDecoder.decode(1702))) {
								AppConfig.weekDeepSeconds[x - 1] = AppConfig.weekDeepSeconds[x - 1] + (endSeconds - startSeconds);
								AppConfig.weekTotalSeconds[x - 1] += (endSeconds - startSeconds);
							} else if (curSleepStatus.equals(StringDecoder.decode(1703))) {
								AppConfig.weekLightSeconds[x - 1] = AppConfig.weekLightSeconds[x - 1] + (endSeconds - startSeconds);
								AppConfig.weekTotalSeconds[x - 1] += (endSeconds - startSeconds);
							} else if (curSleepStatus.equals(StringDecoder.decode(1704))) {
								AppConfig.weekAwakeSeconds[x - 1] = AppConfig.weekAwakeSeconds[x - 1] + (endSeconds - startSeconds);
								AppConfig.weekTotalSeconds[x - 1] += (endSeconds - startSeconds);
							}
						}
					} catch (Exception e) {
					}
				}
			}
		}

		Date date1 = new Date();
		int temp = (date1.getHours() * 60 * 60) + (date1.getMinutes() * 60) + date1.getSeconds();
		int lightTotal = 0;
		int awakeTotal = 0;
		int deepTotal = 0;

		for (int i = 0; i < 7; i++) {
			deepTotal += AppConfig.weekDeepSeconds[i];
			lightTotal += AppConfig.weekLightSeconds[i];
			awakeTotal += AppConfig.weekAwakeSeconds[i];
		}

		// In this mode the arrays are not rebuilt, and the totals come from the saved fields or
		// are zero.
		if (AppConfig.useSavedStats) {
			// hasSavedStats is a Boolean, so a null value throws on unboxing.
			if (hasSavedStats) {
				deepTotal = deepSeconds;
				lightTotal = lightSeconds;
				awakeTotal = awakeSeconds2;
			} else {
				lightTotal = 0;
				awakeTotal = 0;
				deepTotal = 0;
			}
		}
		int asleepTotal = deepTotal + lightTotal;
		int totalTime = asleepTotal + awakeTotal;
		Calendar cal2 = Calendar.getInstance();

		int days = cal2.get(7);
		if (currentWeek != cal2.get(Calendar.WEEK_OF_YEAR)) {
			days = 7;
		}

		// This is the seconds elapsed this week minus the recorded seconds. On Tuesday at 06:00
		// with nothing recorded it is 2*86400 + 21600 = 194400. In a week other than currentWeek
		// the whole past week counts.
		remainingSeconds = (days - 1) * 24 * 60 * 60 + temp - totalTime;

		// These two always divide by 7. For totalTime 252000 they show 10 h and 0 min. The
		// averages further down divide by days instead.
		avgTimeText.setText(String.format(StringDecoder.decode(1707), Integer.valueOf(totalTime / 3600 / 7)));
		avgTimeMinutesText.setText(String.format(StringDecoder.decode(1708), Integer.valueOf((totalTime / 60 / 7) % 60)));

		awakeHoursText.setText(String.format(StringDecoder.decode(1709), Integer.valueOf(awakeTotal / 3600)));
		awakeMinutesText.setText(String.format(StringDecoder.decode(1710), LogBuilder.modDiv(awakeTotal, 3600, 60)));
		lightHoursText.setText(String.format(StringDecoder.decode(1711), Integer.valueOf(lightTotal / 3600)));
		lightMinutesText.setText(String.format(StringDecoder.decode(1712), LogBuilder.modDiv(lightTotal, 3600, 60)));
		deepHoursText.setText(String.format(StringDecoder.decode(1713), Integer.valueOf(deepTotal / 3600)));
		deepMinutesText.setText(String.format(StringDecoder.decode(1714), LogBuilder.modDiv(deepTotal, 3600, 60)));
		remainingHoursText.setText(String.format(StringDecoder.decode(1715), Integer.valueOf(remainingSeconds / 3600)));
		remainingMinutesText.setText(String.format(StringDecoder.decode(1716), LogBuilder.modDiv(remainingSeconds, 3600, 60)));

		// This branch avoids dividing by zero. remainingRatio is set only here.
		if (totalTime == 0) {
			awakeTimeRatioText.setText(StringDecoder.decode(1717));
			DeepStageRatioText.setText(StringDecoder.decode(1718));
			LightStageRatioText.setText(StringDecoder.decode(1719));
			AwakeStatsText.setText(StringDecoder.decode(1720));
			DeepStatsText.setText(StringDecoder.decode(1721));
			LightStatsText.setText(StringDecoder.decode(1722));
			AwakeStatsDuration.setText(StringDecoder.decode(1723));
			DeepStatsDuration.setText(StringDecoder.decode(1724));
			LightStatsDuration.setText(StringDecoder.decode(1725));

			AppConfig.awakeRatio = 0;
			AppConfig.deepRatio = 0;
			AppConfig.lightRatio = 0;
			AppConfig.remainingRatio = 100;
		} else {
			// Integer division truncates, so the three ratios can add up to less than 100. With 1
			// s in each stage each ratio is 33.
			int radio = awakeTotal * 100 / totalTime;
			int deepRadio = deepTotal * 100 / totalTime;
			int lightRadio = lightTotal * 100 / totalTime;

			LogBuilder.formatToView(StringDecoder.decode(1726), new Object[]{Integer.valueOf(radio)}, new StringBuilder(), 1727, awakeTimeRatioText);
			LogBuilder.formatToView(StringDecoder.decode(1728), new Object[]{Integer.valueOf(deepRadio)}, new StringBuilder(), 1729, DeepStageRatioText);
			LogBuilder.formatToView(StringDecoder.decode(1730), new Object[]{Integer.valueOf(lightRadio)}, new StringBuilder(), 1731, LightStageRatioText);
			LogBuilder.formatToView(StringDecoder.decode(1732), new Object[]{Integer.valueOf(radio)}, new StringBuilder(), 1733, AwakeStatsText);
			LogBuilder.formatToView(StringDecoder.decode(1734), new Object[]{Integer.valueOf(deepRadio)}, new StringBuilder(), 1735, DeepStatsText);
			LogBuilder.formatToView(StringDecoder.decode(1736), new Object[]{Integer.valueOf(lightRadio)}, new StringBuilder(), 1737, LightStatsText);
			LogBuilder.formatToView(StringDecoder.decode(1738), new Object[]{Integer.valueOf(radio)}, new StringBuilder(), 1739, AwakeStatsDuration);
			LogBuilder.formatToView(StringDecoder.decode(1740), new Object[]{Integer.valueOf(deepRadio)}, new StringBuilder(), 1741, DeepStatsDuration);
			LogBuilder.formatToView(StringDecoder.decode(1742), new Object[]{Integer.valueOf(lightRadio)}, new StringBuilder(), 1743, LightStatsDuration);

			AppConfig.awakeRatio = radio;			//醒着时长占比
			AppConfig.deepRatio = deepRadio; 		//深睡时长占比
			AppConfig.lightRatio = lightRadio; 		//浅睡时长占比
		}
		// days is at least 1 because DAY_OF_WEEK never goes below 1.
		int avgAsleepTime = asleepTotal / days;
		int avgTotalTime = totalTime / days;
		// The week value has already been shown, and after this the field holds the per-day value.
		remainingSeconds /= days;
		int avgAwakeTime = awakeTotal / days;
		int avgDeepTime = deepTotal / days;
		int avgLightTime = lightTotal / days;

		averageAsleepView.setText(String.format(StringDecoder.decode(1744), Integer.valueOf(avgAsleepTime / 3600))
				+ getString(R.string.hour)
				+ String.format(StringDecoder.decode(1745), LogBuilder.modDiv(avgAsleepTime, 3600, 60)) + getString(R.string.min));
		averageTimeText.setText(String.format(StringDecoder.decode(1746), Integer.valueOf(avgTotalTime / 3600))
				+ getString(R.string.hour)
				+ String.format(StringDecoder.decode(1747), LogBuilder.modDiv(avgTotalTime, 3600, 60)) + getString(R.string.min));

		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();

		if (currentWeek != cal2.get(Calendar.WEEK_OF_YEAR)) {
			days = 7;
		}

		String[] weekDays = {getString(R.string.sunday), getString(R.string.monday),
				getString(R.string.tuesday), getString(R.string.wednesday),
				getString(R.string.thursday), getString(R.string.friday),
				getString(R.string.saturday)};
		// Only the days up to today get a row, or all 7 for another week.
		for (int r = 0; r < days; r++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.clear();
			item.put(StringDecoder.decode(1748), weekDays[r]);
			item.put(StringDecoder.decode(1749), String.format(StringDecoder.decode(1750) + getString(R.string.hour),
					Double.valueOf(AppConfig.weekAwakeSeconds[r] / 3600.0)));
			item.put(StringDecoder.decode(1751), String.format(StringDecoder.decode(1752) + getString(R.string.hour),
					Double.valueOf(AppConfig.weekDeepSeconds[r] / 3600.0)));
			item.put(StringDecoder.decode(1753), String.format(StringDecoder.decode(1754) + getString(R.string.hour),
					Double.valueOf(AppConfig.weekLightSeconds[r] / 3600.0)));

			items.add(item);
		}

		weekAdapter = null;

		// A new adapter replaces the old one on every refresh.
		weekAdapter = new SleepLogWeekAdapter(this, items);
	}

	@Override
	public void setLock(int in_status) {
		String text;
		// A status of 0 means the setting failed, and any other value means it succeeded.
		if (in_status == 0) {
			text = getString(R.string.BRE_setting_fail);
			Toast.makeText(MainActivityContext, text, Toast.LENGTH_LONG).show();
			StringDecoder.decode(1249);
			StringDecoder.decode(1250);
			resetState2();
			// -1 marks the failure, and the success path sets 1.
			AppConfig.breathSettingState = -1;
			// The status views are hidden only when keepStatusViews is off.
			if (!AppConfig.keepStatusViews) {
				statusImage.setVisibility(View.INVISIBLE);
				charts.setVisibility(View.INVISIBLE);
				bottomLayout.setVisibility(View.INVISIBLE);
			}
			StringDecoder.decode(1251);
			StringDecoder.decode(1252);
		} else {
			text = getString(R.string.BRE_setting_success);
			Toast.makeText(MainActivityContext, text, Toast.LENGTH_LONG).show();
			StringDecoder.decode(1253);
			StringDecoder.decode(1254);
			// resetState2 runs before each command, so the SDK version is sent first and the time
			// sync second.
			resetState2();
			controller.sendSdkVersion();
			StringDecoder.decode(1255);
			StringDecoder.decode(1256);
			StringDecoder.decode(1257);
			resetState2();
			controller.sendTimeSync();
			StringDecoder.decode(1258);
			StringDecoder.decode(1259);
			StringDecoder.decode(1260);
			resetState2();

			cycleEnabled = true;
			folderReady = true;
			AppConfig.breathSettingState = 1;
			StringDecoder.decode(1261);
			StringDecoder.decode(1262);
			new Date();
			// The counter restarts only after a successful setting.
			AppConfig.breathSettingCounter = 0;
		}
	}

	public String formatNumber(int n) {
		// One of two prefixes is chosen depending on whether n is at least 10.
		return (n >= 10 ? StringDecoder.decode(2218) : StringDecoder.decode(2217)) + n;
	}

	/**
	 * breathscopeTabView must already be inflated, because every lookup here goes through it.
	 */
	public final void initViews2() {
		TabBreathScopeLayout = (LinearLayout) breathscopeTabView
				.findViewById(R.id.View_BreadthScope);

		setupChart(40000, 65535);

		matStatusImage = (ImageView) breathscopeTabView
				.findViewById(R.id.ImageView_matStatus_BreatrhScope);

		breathRateText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_tabBreathscope_BreathRate);

		breathRate1Text = (TextView) breathscopeTabView
				.findViewById(R.id.textView_tabBreathscope_BreathRate1);
		breathRate2Text = (TextView) breathscopeTabView
				.findViewById(R.id.textView_tabBreathscope_BreathRate2);
		breathRate3Text = (TextView) breathscopeTabView
				.findViewById(R.id.textView_tabBreathscope_BreathRate3);
		bedtimeView = (TextView) breathscopeTabView
				.findViewById(R.id.textView_tabBreathscope_bpm);

		// deltaTextView, peakView and matStatusImage are static, so the last activity to call this
		// owns them.
		deltaTextView = (TextView) breathscopeTabView.findViewById(R.id.textView_Peak_Value);

		nodText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_Nod);
		patText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_Pat);
		shookHeadText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_ShookHead);
		coughText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_Cough);

		peakView = breathscopeTabView
				.findViewById(R.id.view_motion_learning_peak);
		calibrateText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_Calibrate);
		calibrateText.setText(StringDecoder.decode(1002));

		charts = (LinearLayout) breathscopeTabView
				.findViewById(R.id.graph_rate);

		heartRateText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_HR);

		debugLayout = (LinearLayout) breathscopeTabView.findViewById(R.id.LinearLayout_BreathScope_Debog);
		// The debug panel always starts hidden.
		debugLayout.setVisibility(View.GONE);
	}

	/**
	 * The two modes are checked on their own, so both arrays are cleared when both flags are set.
	 */
	public void resetDailyStats() {
		if (isWeekMode) {
			for (int i = 0; i < 7; i++) {
				AppConfig.weekTotalSeconds[i] = 0;
				AppConfig.weekLightSeconds[i] = 0;
				AppConfig.weekDeepSeconds[i] = 0;
				AppConfig.weekAwakeSeconds[i] = 0;
			}
		}
		if (isMonthMode) {
			// The month arrays hold 31 slots, one for each possible day of the month.
			for (int i = 0; i < 31; i++) {
				AppConfig.monthTotalSeconds[i] = 0;
				AppConfig.monthDeepSeconds[i] = 0;
				AppConfig.monthLightSeconds[i] = 0;
				AppConfig.monthAwakeSeconds[i] = 0;
			}
		}
	}
}
