/*
 * In async mode the loading goes through messageHandler and refreshHandler; otherwise the week
 * stats are recomputed directly. recordMode then rebuilds each selected record page with week
 * charts. secondaryMode rebuilds the breath page, and without recordMode contentContainer gets a
 * fresh SleepChartView.
 */
package app.ui.listeners;

import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Switches to week mode. It hides the day-only views, computes the Sunday-to-Saturday week around
 * dateString, fills weekDates, then reloads data and charts.
 */
public class WeeklyLogClickListener implements View.OnClickListener {
public final MainActivity activity;

public WeeklyLogClickListener(MainActivity activity) {
this.activity = activity;
}

@Override
public void onClick(View v) {
// The per-day figures and labels are made INVISIBLE, which keeps their space; only onBedTimeText
// is made GONE.
activity.awakePercentDayText.setVisibility(View.INVISIBLE);
activity.lightPercentDayText.setVisibility(View.INVISIBLE);
activity.deepPercentDayText.setVisibility(View.INVISIBLE);
activity.leavePercentDayText.setVisibility(View.INVISIBLE);

activity.awakeTimeText.setVisibility(View.INVISIBLE);
activity.lightSleepTimeText.setVisibility(View.INVISIBLE);
activity.deepSleepTimeText.setVisibility(View.INVISIBLE);
activity.leaveBedTimeView.setVisibility(View.INVISIBLE);

activity.awakeNameView.setVisibility(View.INVISIBLE);
activity.sleepLightNameView.setVisibility(View.INVISIBLE);
activity.deepSleepNameView.setVisibility(View.INVISIBLE);
activity.leaveBedNameView.setVisibility(View.INVISIBLE);
activity.sleepQualityView.setVisibility(View.INVISIBLE);
activity.sleepQualityLabel.setVisibility(View.INVISIBLE);
activity.onBedTimeText.setVisibility(View.GONE);

activity.allDaySleepTitleView.setText(activity.getString(R.string.avg_sleep_time));

// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). It must describe the same day as dateString,
// since the offset is applied to the date parsed from it.
int dayOfWeek = activity.selectedCalendar.get(Calendar.DAY_OF_WEEK);//一周的第几天
Date firstDate = new Date();
Date lastDate = new Date();
Date currentDate = new Date();

Calendar cal = Calendar.getInstance();
// If dateString fails to parse, currentDate stays at now and the week is computed around today.
try {
currentDate = activity.dayFormat.parse(activity.dateString);
} catch (ParseException e) {

}
cal.setTime(currentDate);
// Example: a Wednesday has dayOfWeek 4, so the date moves back 3 days to Sunday. On a Sunday (1)
// it moves by 0.
cal.add(Calendar.DATE, -(dayOfWeek - 1));//每周从周日开始
firstDate = cal.getTime();
currentDate = cal.getTime();

String firstDateStr = activity.displayDateFormat.format(firstDate);//用于在界面上的显示

activity.weekStartDate = activity.dayFormat.format(firstDate);
try {
// dateString is parsed again because cal now sits on Sunday; the week's end is counted from the
// chosen day.
currentDate = activity.dayFormat.parse(activity.dateString);
} catch (ParseException e) {

}
cal.setTime(currentDate);
// Example: Wednesday (4) moves forward 3 days to Saturday; Saturday (7) moves by 0.
cal.add(Calendar.DATE, 7-dayOfWeek);//每周到周六结束
lastDate = cal.getTime();
currentDate = cal.getTime();
String lastDateStr = activity.displayDateFormat.format(lastDate);
activity.weekEndDate = activity.dayFormat.format(lastDate);

activity.dateTitle.setText(HexUtil.builderFrom(firstDateStr).append(StringDecoder.decode(2875)).append(lastDateStr).toString());

// Only weekMode is left true; TurnoverLogClickListener reads these flags to choose between a list
// and a chart.
activity.dayMode = false;
activity.weekMode = true;
activity.monthMode = false;
cal.get(Calendar.WEEK_OF_YEAR);
// cal still holds Saturday, so index 6 takes it unchanged and each lower index steps back one day.
// weekDates ends with Sunday at 0 through Saturday at 6.
for(int weekI = 6; weekI >= 0; weekI--) {
if(weekI == 6) {
cal.add(Calendar.DATE, 0);
currentDate = cal.getTime();
String dateStr = activity.dayFormat.format(currentDate);
activity.weekDates[weekI] = dateStr;
}
else {
cal.add(Calendar.DATE, -1);
currentDate = cal.getTime();
String dateStr = activity.dayFormat.format(currentDate);
activity.weekDates[weekI] = dateStr;
}
}
// dateKey2 gets the week's first day and stateKey its last, both through formatDateKey.
activity.dateKey2 = MainActivity.formatDateKey(activity.dayFormat.format(firstDate));
activity.stateKey = MainActivity.formatDateKey(activity.dayFormat.format(lastDate));
if(AppConfig.asyncMode) {
activity.messageHandler.sendEmptyMessage(0);
}
else {
// Stats are recomputed here only when neither recordMode nor secondaryMode is on; the recordMode
// branch below calls refreshWeekStats itself.
if(!AppConfig.recordMode && !AppConfig.secondaryMode) {
activity.resetDailyStats();
StringDecoder.decode(2876);
activity.refreshWeekStats();
}
}
activity.recordListView.setAdapter(activity.weekAdapter);
activity.logAdapter.notifyDataSetChanged();
// With async mode a message is posted instead. Otherwise the breath page is rebuilt with a fresh
// week chart in breathFlipper.
if(AppConfig.secondaryMode) {
if(AppConfig.asyncMode) {
activity.messageHandler.sendEmptyMessage(0);
}
else {
activity.prepareMomMode();
activity.contentLayout.removeAllViews();
activity.contentLayout.addView(activity.breathLogView);
activity.breathFlipper.removeAllViews();
SleepChartView4 m = new SleepChartView4(MainActivity.appContext);

activity.breathFlipper.addView(m);
}

}
if(AppConfig.asyncMode) {
// In async mode refreshHandler gets a command only when shouldRefresh is set. recordMode below
// posts to it again without setting pendingCommand.
if(activity.shouldRefresh) {
activity.pendingCommand = StringDecoder.decode(2877);
activity.refreshHandler.sendEmptyMessage(0);
}
}
// recordMode clears the content area once. Then each of standupSelected, turnoverSelected and
// apneaMode that is true adds its own page, in that order. If none is true, the area stays empty.
if(AppConfig.recordMode) {
activity.contentLayout.removeAllViews();
if(AppConfig.asyncMode) {
activity.refreshHandler.sendEmptyMessage(0);
}
else {
StringDecoder.decode(2878);
activity.refreshWeekStats();
}
if(activity.standupSelected) {
activity.recordTitle.setText(activity.getString(R.string.standup_record));
// Each frame is emptied before its new chart is added, so charts from earlier switches do not
// accumulate.
activity.recordFrame.removeAllViews();
activity.contentLayout.addView(activity.leaveLogView);
activity.leaveListView.setVisibility(View.GONE);
activity.recordFrame.setVisibility(View.VISIBLE);

SleepChartView4 weekStandUpBarChart = new SleepChartView4(MainActivity.appContext);

activity.recordFrame.addView(weekStandUpBarChart);
}
if(activity.turnoverSelected) {
activity.recordTitle.setText(activity.getString(R.string.turnover_record));
activity.chartFrame.removeAllViews();
activity.contentLayout.addView(activity.turnoverLogView);
activity.turnoverListView.setVisibility(View.GONE);
activity.chartFrame.setVisibility(View.VISIBLE);

SleepChartView4 weekTurnOverBarChart = new SleepChartView4(MainActivity.appContext);

activity.chartFrame.addView(weekTurnOverBarChart);
}
if(activity.apneaMode) {
activity.recordTitle.setText(activity.getString(R.string.apnea_record));
activity.recordContainer.removeAllViews();
activity.contentLayout.addView(activity.apneaLogView);
activity.apneaListView.setVisibility(View.GONE);
activity.recordContainer.setVisibility(View.VISIBLE);

SleepChartView4 weekApneaChart = new SleepChartView4(MainActivity.appContext);
activity.recordContainer.addView(weekApneaChart);
}
}
else {
// Outside recordMode only contentContainer is replaced. This also runs after the secondaryMode
// branch above has rebuilt the breath page.
activity.contentContainer.removeAllViews();

SleepChartView m = new SleepChartView(MainActivity.appContext);
activity.contentContainer.addView(m);
}
}
}
