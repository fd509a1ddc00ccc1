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
 * selectedDate, fills weekDates, then reloads data and charts.
 */
public class WeekSleepViewClickListener implements View.OnClickListener {
public final MainActivity activity;

public WeekSleepViewClickListener(MainActivity activity) {
this.activity = activity;
}

@Override
public void onClick(View v) {
activity.dayDetailView1.setVisibility(View.INVISIBLE);
activity.dayDetailView2.setVisibility(View.INVISIBLE);
activity.dayDetailView3.setVisibility(View.INVISIBLE);
activity.dayDetailView4.setVisibility(View.INVISIBLE);

activity.dayMarkerView1.setVisibility(View.INVISIBLE);
activity.dayMarkerView2.setVisibility(View.INVISIBLE);
activity.dayMarkerView3.setVisibility(View.INVISIBLE);
activity.dayMarkerView4.setVisibility(View.INVISIBLE);

activity.dayIconView1.setVisibility(View.INVISIBLE);
activity.dayIconView2.setVisibility(View.INVISIBLE);
activity.dayIconView3.setVisibility(View.INVISIBLE);
activity.dayIconView4.setVisibility(View.INVISIBLE);
activity.dayIconView5.setVisibility(View.INVISIBLE);
activity.dayIconView6.setVisibility(View.INVISIBLE);
activity.dayOnlyPanel.setVisibility(View.GONE);

activity.sleepTimeLabel.setText(activity.getString(R.string.avg_sleep_time));

// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). It must describe the same day as selectedDate,
// since the offset is applied to the date parsed from it.
int dayOfWeek = activity.selectedCalendar.get(Calendar.DAY_OF_WEEK);//一周的第几天
Date firstDate = new Date();
Date lastDate = new Date();
Date currentDate = new Date();

Calendar cal = Calendar.getInstance();
// If selectedDate fails to parse, currentDate stays at now and the week is computed around today.
try {
currentDate = activity.dateFormat.parse(activity.selectedDate);
} catch (ParseException e) {

}
cal.setTime(currentDate);
// For example, Wednesday is 4, so the date moves back 3 days to Sunday.
cal.add(Calendar.DATE, -(dayOfWeek - 1));//每周从周日开始
firstDate = cal.getTime();
currentDate = cal.getTime();

String firstDateStr = activity.displayDateFormat.format(firstDate);//用于在界面上的显示

activity.weekStartDate = activity.dateFormat.format(firstDate);
// Parsed again because cal was moved to Sunday above.
try {
currentDate = activity.dateFormat.parse(activity.selectedDate);
} catch (ParseException e) {

}
cal.setTime(currentDate);
// For example, Wednesday is 4, so the date moves forward 7 - 4 = 3 days to Saturday.
cal.add(Calendar.DATE, 7-dayOfWeek);//每周到周六结束
lastDate = cal.getTime();
currentDate = cal.getTime();
String lastDateStr = activity.displayDateFormat.format(lastDate);
activity.weekEndDate = activity.dateFormat.format(lastDate);

activity.dateRangeText.setText(HexUtil.builderFrom(firstDateStr).append(StringDecoder.decode(2875)).append(lastDateStr).toString());

activity.dayMode = false;
activity.weekMode = true;
activity.monthMode = false;
cal.get(Calendar.WEEK_OF_YEAR);
// Starts from Saturday in cal and steps back one day per slot, so index 6 is Saturday and index 0
// is Sunday. cal ends on Sunday.
for(int weekI = 6; weekI >= 0; weekI--) {
if(weekI == 6) {
cal.add(Calendar.DATE, 0);
currentDate = cal.getTime();
String dateStr = activity.dateFormat.format(currentDate);
activity.weekDates[weekI] = dateStr;
}
else {
cal.add(Calendar.DATE, -1);
currentDate = cal.getTime();
String dateStr = activity.dateFormat.format(currentDate);
activity.weekDates[weekI] = dateStr;
}
}
activity.weekStartValue = MainActivity.convertDate(activity.dateFormat.format(firstDate));
activity.weekEndValue = MainActivity.convertDate(activity.dateFormat.format(lastDate));
// In async mode loading goes through weekHandler. Otherwise data is loaded inline, but only when
// neither record nor secondary mode is on.
if(AppConfig.asyncMode) {
activity.weekHandler.sendEmptyMessage(0);
}
else {
if(!AppConfig.recordMode && !AppConfig.secondaryMode) {
activity.resetData();
StringDecoder.decode(2876);
activity.loadData();
}
}
activity.sleepLogList.setAdapter(activity.weekAdapter);
activity.logAdapter.notifyDataSetChanged();
if(AppConfig.secondaryMode) {
if(AppConfig.asyncMode) {
activity.secondaryHandler.sendEmptyMessage(0);
}
else {
activity.refreshSecondaryData();
activity.chartContainer.removeAllViews();
activity.chartContainer.addView(activity.secondaryChartPanel);
activity.secondaryChartLayout.removeAllViews();
SecondaryWeekChartView m = new SecondaryWeekChartView(MainActivity.appContext);

activity.secondaryChartLayout.addView(m);
}

}
if(AppConfig.asyncMode) {
if(activity.shouldRefresh) {
activity.pendingRequest = StringDecoder.decode(2877);
activity.refreshHandler.sendEmptyMessage(0);
}
}
// chartContainer is cleared once and every enabled panel is then added. If several flags are set,
// all panels show and recordTitle keeps the last one's text.
if(AppConfig.recordMode) {
activity.chartContainer.removeAllViews();
if(AppConfig.asyncMode) {
activity.refreshHandler.sendEmptyMessage(0);
}
else {
StringDecoder.decode(2878);
activity.loadData();
}
if(activity.showStandUp) {
activity.recordTitle.setText(activity.getString(R.string.standup_record));
activity.standUpChartLayout.removeAllViews();
activity.chartContainer.addView(activity.standUpPanel);
activity.standUpDayChart.setVisibility(View.GONE);
activity.standUpChartLayout.setVisibility(View.VISIBLE);

WeekBarChart weekStandUpBarChart = new WeekBarChart(MainActivity.appContext);

activity.standUpChartLayout.addView(weekStandUpBarChart);
}
if(activity.showTurnOver) {
activity.recordTitle.setText(activity.getString(R.string.turnover_record));
activity.turnOverChartLayout.removeAllViews();
activity.chartContainer.addView(activity.turnOverPanel);
activity.turnOverDayChart.setVisibility(View.GONE);
activity.turnOverChartLayout.setVisibility(View.VISIBLE);

WeekBarChart weekTurnOverBarChart = new WeekBarChart(MainActivity.appContext);

activity.turnOverChartLayout.addView(weekTurnOverBarChart);
}
if(activity.showApnea) {
activity.recordTitle.setText(activity.getString(R.string.apnea_record));
activity.apneaChartLayout.removeAllViews();
activity.chartContainer.addView(activity.apneaPanel);
activity.apneaDayChart.setVisibility(View.GONE);
activity.apneaChartLayout.setVisibility(View.VISIBLE);

WeekBarChart weekApneaChart = new WeekBarChart(MainActivity.appContext);
activity.apneaChartLayout.addView(weekApneaChart);
}
}
else {
// Outside record mode, the sleep chart is replaced by a new SleepChartView each time.
activity.sleepChartLayout.removeAllViews();

SleepChartView m = new SleepChartView(MainActivity.appContext);
activity.sleepChartLayout.addView(m);
}
}
}
