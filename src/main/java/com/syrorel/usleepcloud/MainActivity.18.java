package com.syrorel.usleepcloud;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;
import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.video.stream.FrameListener;
import app.res.StringDecoder;
import app.util.LogBuilder;
import app.ui.listeners.AppConfig;
import app.ui.listeners.SleepDbHelper;
import app.ui.listeners.SleepLogWeekAdapter;
import com.huijia.health12.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {
	public static SharedPreferences prefs;
	public static int alarmMode;
	public String babyId;
	public String dateString;
	public String dateKeyOne;
	public String dateKeyThree;
	public SimpleDateFormat dayFormat;
	public int deepSeconds;
	public int awakeSeconds2;
	public int lightSeconds;
	public int remainingSeconds;
	public TextView leaveHoursText;
	public TextView leaveMinutesText;
	public TextView inBedHourView;
	public TextView addressText;
	public TextView awakeHourView;
	public TextView awakeMinView;
	public TextView deepHoursText;
	public TextView batteryText;
	public TextView awakeHourText;
	public TextView awakeTimeText2;
	public TextView averageAsleepView;
	public TextView averageTimeText;
	public TextView awakePercentageView;
	public TextView deepLabel;
	public TextView channelText;
	public TextView awakePercentText;
	public TextView deepPercentText;
	public TextView deepPercentText2;
	public TextView awakeRatioText;
	public TextView deepDurationText;
	public TextView deepRatioText;
	public Date selectedMonth;
	public Calendar calendar;
	public SleepDbHelper dbHelper;


	public String selectedKey;


	/**
	 * Sends the stored value for key. When it equals the marker value, the key is remembered in
	 * selectedKey and a fixed value is sent instead. prefs is static and must be set before this
	 * is called.
	 */
	public final void loadPreference(String key) {
		String value;
		if (prefs.getString(key, StringDecoder.decode(827)).equals(StringDecoder.decode(828))) {
			Boolean.valueOf(true);
			selectedKey = key;
			StringDecoder.decode(829);
			value = StringDecoder.decode(830);
		} else {
			value = prefs.getString(key, StringDecoder.decode(831));
		}
		sendPayload(value, 0);
	}


	public Boolean hasSavedStats;


	public SleepLogWeekAdapter monthAdapter;

	public int[] lightMinutesA;
	public int[] lightMinutesB;
	public double[] chartValuesA;
	public double[] chartValuesB;
	public String userName2;


	/**
	 * Rebuilds the month containing dateString. Per-day deep, light and awake seconds go into
	 * AppConfig's arrays, indexed from 0 for the first of the month, and the month totals, per-day
	 * averages and percentages are shown. The database scan is skipped when
	 * AppConfig.statsPreloaded is set.
	 */
	public final void refreshMonthStats() {
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		try {
			// If dateString does not parse, date keeps its initial value, the current time.
			date = dayFormat.parse(dateString);
		} catch (ParseException e) {
		}
		cal.setTime(date);
		// Moving to the first of the month makes datePart the month's start and lastDay its
		// length, 28 to 31.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		date = cal.getTime();
		String datePart = dayFormat.format(date);
		int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		if (!AppConfig.statsPreloaded) {
			// dayFormat output is parsed as an int here, so it must be digits only; otherwise
			// NumberFormatException escapes the method, since this line is outside any try.
			String nextDate = StringDecoder.decode(1755) + (Integer.parseInt(datePart) + lastDay);
			// The AppConfig arrays are static and shared across months, so all 31 slots are
			// cleared. Otherwise a 30-day month would keep the previous month's day-31 totals.
			for (int i = 0; i < 31; i++) {
				int[] totalSeconds = AppConfig.totalSleepSeconds;
				int[] deepSleepSeconds = AppConfig.deepSleepSeconds;
				int[] lightSleepSeconds = AppConfig.lightSleepSeconds;
				int[] awakeSeconds = AppConfig.awakeSeconds;
				awakeSeconds[i] = 0;
				lightSleepSeconds[i] = 0;
				deepSleepSeconds[i] = 0;
				totalSeconds[i] = 0;
			}
			// Per-day queries run only if the whole month has at least one record.
			if (dbHelper.countSleepBetween(datePart, nextDate) > 0) {
				for (int i = 0; i < lastDay; i++) {
					// The try covers one day only, so a parse or lookup failure drops that day's
					// remaining rows but keeps what was already added and moves on to the next
					// day.
					try {
						Date nextDate2;
						// Day 0 is the first of the month. Later days advance cal by exactly one
						// day per pass, so nothing else in this loop may move cal.
						if (i == 0) {
							nextDate2 = date;
						} else {
							cal.add(Calendar.DATE, 1);
							nextDate2 = cal.getTime();
						}
						String currentDate = dayFormat.format(nextDate2);
						currentDate = toDateKey(currentDate);
						for (int j = 0; j < dbHelper.countSleepBetween(currentDate, currentDate); j++) {
							int startIndex = dbHelper.findSleepIdByTime(currentDate);
							String sleepStatus = dbHelper.getSleepStatus(StringDecoder.decode(1756) + startIndex);
							sleepStatus.equals(StringDecoder.decode(1757));
							sleepStatus.equals(StringDecoder.decode(1758));
						}
						int startIndex2 = dbHelper.findSleepIdByTime(currentDate);
						SimpleDateFormat timeFormat = new SimpleDateFormat(StringDecoder.decode(1759));
						int count = dbHelper.countSleepBetween(currentDate, currentDate);
						int k = startIndex2;
						// Assumes a day's rows have consecutive ids, starting at the id
						// findSleepIdByTime returns for that day and running for countSleepBetween
						// rows.
						while (k < startIndex2 + count) {
							String sleepStartTime = dbHelper.getSleepStartTime(StringDecoder.decode(1760) + k);
							String sleepEndTime = dbHelper.getSleepEndTime(StringDecoder.decode(1761) + k);
							String sleepStatus2 = dbHelper.getSleepStatus(StringDecoder.decode(1762) + k);
							new Date();
							new Date();
							Date startTimeDate = timeFormat.parse(sleepStartTime);
							// Seconds since midnight, e.g. 01:30:15 gives 3600 + 1800 + 15 = 5415.
							int startSeconds = (startTimeDate.getHours() * 3600) + (startTimeDate.getMinutes() * 60) + startTimeDate.getSeconds();
							Date endTimeDate = timeFormat.parse(sleepEndTime);
							int endSeconds = (endTimeDate.getHours() * 3600) + (endTimeDate.getMinutes() * 60) + endTimeDate.getSeconds();
							int statusIndex = -1;
							// Switch on hashCode, then equals() to confirm the match. Indexes 3
							// and 4 are recognised but fall to the default case below and add
							// nothing to any total.
							switch (sleepStatus2.hashCode()) {
								case -1191476675:
									if (sleepStatus2.equals(StringDecoder.decode(1767))) {
										statusIndex = 4;
										break;
									}
									break;
								case -372591457:
									if (sleepStatus2.equals(StringDecoder.decode(1763))) {
										statusIndex = 0;
										break;
									}
									break;
								case -12261309:
									if (sleepStatus2.equals(StringDecoder.decode(1764))) {
										statusIndex = 1;
										break;
									}
									break;
								case 93027067:
									if (sleepStatus2.equals(StringDecoder.decode(1766))) {
										statusIndex = 3;
										break;
									}
									break;
								case 93223301:
									if (sleepStatus2.equals(StringDecoder.decode(1765))) {
										statusIndex = 2;
										break;
									}
									break;
							}
							switch (statusIndex) {
								case 0:
									AppConfig.deepSleepSeconds[i] += endSeconds - startSeconds;
									AppConfig.totalSleepSeconds[i] += endSeconds - startSeconds;
									break;
								case 1:
									AppConfig.lightSleepSeconds[i] += endSeconds - startSeconds;
									AppConfig.totalSleepSeconds[i] += endSeconds - startSeconds;
									break;
								case 2:
									AppConfig.awakeSeconds[i] += endSeconds - startSeconds;
									AppConfig.totalSleepSeconds[i] += endSeconds - startSeconds;
									break;
								default:
									break;
							}
							k++;
						}
					} catch (Exception e2) {
					}
				}
			}
		}
		for (int i = 0; i < 31; i++) {
			// Minutes to hours, e.g. 90 gives 1.5. The float cast rounds before the value is
			// widened back to double.
			chartValuesA[i] = (float) (lightMinutesA[i] / 60.0);
			chartValuesB[i] = (float) (lightMinutesB[i] / 60.0);
		}
		ArrayList<HashMap<String, Object>> items = new ArrayList();
		String label = String.format(StringDecoder.decode(1768), calendar.get(Calendar.MONTH) + 1);
		Calendar cal2 = Calendar.getInstance();
		// For the current month the list is limited by today's day number instead of the month
		// length.
		if (calendar.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)) {
			lastDay = cal2.get(Calendar.DAY_OF_MONTH);
		}
		for (int i2 = 1; i2 < lastDay; i2++) {
			HashMap<String, Object> map = new HashMap();
			map.clear();
			map.put(StringDecoder.decode(1769), LogBuilder.builderFrom(label).append(StringDecoder.decode(1770)).append(String.format(StringDecoder.decode(1771), i2)).toString());
			map.put(StringDecoder.decode(1772), String.format(StringDecoder.decode(1773) + getString(R.string.hour), AppConfig.awakeSeconds[i2] / 3600.0d));
			map.put(StringDecoder.decode(1774), String.format(StringDecoder.decode(1775) + getString(R.string.hour), AppConfig.deepSleepSeconds[i2] / 3600.0d));
			map.put(StringDecoder.decode(1776), String.format(StringDecoder.decode(1777) + getString(R.string.hour), AppConfig.lightSleepSeconds[i2] / 3600.0d));
			items.add(map);
		}
		monthAdapter = null;
		monthAdapter = new SleepLogWeekAdapter(this, items);
		Calendar monthCal = Calendar.getInstance();
		monthCal.setTime(selectedMonth);
		int daysCounted = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// alarmMode is compared with a 1-based month number. For that month only days up to
		// calendar's current day are counted, and remainingSeconds becomes elapsed time minus
		// recorded time. For example, with daysCounted 10 at 08:00 it is 9*86400 + 28800 -
		// overallTotal.
		if ((monthCal.get(Calendar.MONTH) + 1) == alarmMode) {
			daysCounted = calendar.get(Calendar.DAY_OF_MONTH);
		}
		Date now = new Date();
		// Current time as seconds since midnight, used only for the elapsed-time case below.
		int currentTotalSeconds = (now.getHours() * 3600) + (now.getMinutes() * 60) + now.getSeconds();
		int lightTotal = 0;
		int awakeTotal = 0;
		int deepTotal = 0;
		for (int x = 0; x < daysCounted; x++) {
			deepTotal += AppConfig.deepSleepSeconds[x];
			lightTotal += AppConfig.lightSleepSeconds[x];
			awakeTotal += AppConfig.awakeSeconds[x];
		}
		// Preloaded stats replace the totals summed from the database
		if (AppConfig.statsPreloaded) {
			// Unboxed, so hasSavedStats must be non-null whenever statsPreloaded is true.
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
		int overallTotal = asleepTotal + awakeTotal;
		if ((monthCal.get(Calendar.MONTH) + 1) == alarmMode) {
			remainingSeconds = ((daysCounted - 1) * 86400) + currentTotalSeconds - overallTotal;
		} else {
			remainingSeconds = 86400 * daysCounted;
		}
		// daysCounted is never below 1, because both the day of month and the month maximum are at
		// least 1, so these divisions are safe.
		inBedHourView.setText(String.format(StringDecoder.decode(1778), Integer.valueOf(overallTotal / 3600 / daysCounted)));
		addressText.setText(String.format(StringDecoder.decode(1779), Integer.valueOf(overallTotal / 60 / daysCounted % 60)));
		awakeHourView.setText(String.format(StringDecoder.decode(1780), Integer.valueOf(awakeTotal / 3600)));
		awakeMinView.setText(String.format(StringDecoder.decode(1781), LogBuilder.modDiv(awakeTotal, 3600, 60)));
		deepHoursText.setText(String.format(StringDecoder.decode(1782), Integer.valueOf(lightTotal / 3600)));
		batteryText.setText(String.format(StringDecoder.decode(1783), LogBuilder.modDiv(lightTotal, 3600, 60)));
		awakeHourText.setText(String.format(StringDecoder.decode(1784), Integer.valueOf(deepTotal / 3600)));
		awakeTimeText2.setText(String.format(StringDecoder.decode(1785), LogBuilder.modDiv(deepTotal, 3600, 60)));
		leaveHoursText.setText(String.format(StringDecoder.decode(1786), Integer.valueOf(remainingSeconds / 3600)));
		leaveMinutesText.setText(String.format(StringDecoder.decode(1787), LogBuilder.modDiv(remainingSeconds, 3600, 60)));
		// With no recorded time the percentages below would divide by zero, so every ratio view
		// gets fixed text and the shared percents are reset to 0.
		if (overallTotal == 0) {
			awakePercentageView.setText(StringDecoder.decode(1788));
			awakePercentText.setText(StringDecoder.decode(1789));
			awakeRatioText.setText(StringDecoder.decode(1790));
			deepLabel.setText(StringDecoder.decode(1791));
			deepPercentText.setText(StringDecoder.decode(1792));
			deepDurationText.setText(StringDecoder.decode(1793));
			channelText.setText(StringDecoder.decode(1794));
			deepPercentText2.setText(StringDecoder.decode(1795));
			deepRatioText.setText(StringDecoder.decode(1796));
			AppConfig.awakePercent = 0;
			AppConfig.deepPercent = 0;
			AppConfig.lightPercent = 0;
		} else {
			// Integer division truncates each share, so the three can total less than 100. Equal
			// thirds give 33 each, 99 in all.
			int awakePercentage = (awakeTotal * 100) / overallTotal;
			int deepSleepPercentage = (deepTotal * 100) / overallTotal;
			int lightSleepPercentage = (lightTotal * 100) / overallTotal;
			// Update percentage view
			TextView percentageView = awakePercentageView;
			StringBuilder percentageText = new StringBuilder();
			LogBuilder.formatToView(StringDecoder.decode(1797), new Object[]{Integer.valueOf(awakePercentage)}, percentageText, 1798, percentageView);
			TextView percentageView2 = awakePercentText;
			StringBuilder percentageText2 = new StringBuilder();
			LogBuilder.formatToView(StringDecoder.decode(1799), new Object[]{Integer.valueOf(awakePercentage)}, percentageText2, 1800, percentageView2);
			TextView percentageView3 = awakeRatioText;
			StringBuilder percentageText3 = new StringBuilder();
			LogBuilder.formatToView(StringDecoder.decode(1801), new Object[]{Integer.valueOf(awakePercentage)}, percentageText3, 1802, percentageView3);
			TextView percentageView4 = deepLabel;
			StringBuilder percentageText4 = new StringBuilder();
			LogBuilder.formatToView(StringDecoder.decode(1803), new Object[]{Integer.valueOf(deepSleepPercentage)}, percentageText4, 1804, percentageView4);
			percentageView4 = deepPercentText;
			percentageText4 = new StringBuilder();
			LogBuilder.formatToView(StringDecoder.decode(1805), new Object[]{Integer.valueOf(deepSleepPercentage)}, percentageText4, 1806, percentageView4);
			percentageView4 = deepDurationText;
			percentageText4 = new StringBuilder();
			LogBuilder.formatToView(StringDecoder.decode(1807), new Object[]{Integer.valueOf(deepSleepPercentage)}, percentageText4, 1808, percentageView4);
			percentageView4 = channelText;
			percentageText4 = new StringBuilder();
			LogBuilder.formatToView(StringDecoder.decode(1809), new Object[]{Integer.valueOf(lightSleepPercentage)}, percentageText4, 1810, percentageView4);
			percentageView4 = deepPercentText2;
			percentageText4 = new StringBuilder();
			LogBuilder.formatToView(StringDecoder.decode(1811), new Object[]{Integer.valueOf(lightSleepPercentage)}, percentageText4, 1812, percentageView4);
			percentageView4 = deepRatioText;
			percentageText4 = new StringBuilder();
			LogBuilder.formatToView(StringDecoder.decode(1813), new Object[]{Integer.valueOf(lightSleepPercentage)}, percentageText4, 1814, percentageView4);
			AppConfig.awakePercent = awakePercentage;
			AppConfig.deepPercent = deepSleepPercentage;
			AppConfig.lightPercent = lightSleepPercentage;
		}
		int averageAsleepSeconds = asleepTotal / daysCounted;
		int averageTotalSeconds = overallTotal / daysCounted;
		// Turned into a per-day value only after the leave views above were set from the month
		// total, so this order must be kept.
		remainingSeconds /= daysCounted;
		int averageAwakeSeconds = awakeTotal / daysCounted;
		int averageDeepSeconds = deepTotal / daysCounted;
		int averageLightSeconds = lightTotal / daysCounted;
		averageAsleepView.setText(String.format(StringDecoder.decode(1815), Integer.valueOf(averageAsleepSeconds / 3600)) + getString(R.string.hour) + String.format(StringDecoder.decode(1816), LogBuilder.modDiv(averageAsleepSeconds, 3600, 60)) + getString(R.string.min));
		averageTimeText.setText(String.format(StringDecoder.decode(1817), Integer.valueOf(averageTotalSeconds / 3600)) + getString(R.string.hour) + String.format(StringDecoder.decode(1818), LogBuilder.modDiv(averageTotalSeconds, 3600, 60)) + getString(R.string.min));

	}

	@Override
	public void onTexting(int audioParameter) {

		StringBuilder builder = LogBuilder.createBuilderFor(2055).append(StringDecoder.decode(2056));
		builder.append(audioParameter).toString();

	}
}
