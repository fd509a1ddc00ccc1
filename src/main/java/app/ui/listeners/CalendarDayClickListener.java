package app.ui.listeners;

import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import app.util.HexUtil;

/**
 * Switches to month view for the month that contains selectedDate, rebuilds day labels and start
 * and end timestamps, then reloads data and charts according to mode.
 */
public class CalendarDayClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CalendarDayClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // All fourteen indicators are hidden before month mode is entered; their order here does
        // not matter.
        activity.indicator1.setVisibility(View.INVISIBLE);
        activity.indicator2.setVisibility(View.INVISIBLE);
        activity.indicator3.setVisibility(View.INVISIBLE);
        activity.indicator4.setVisibility(View.INVISIBLE);
        activity.indicator6.setVisibility(View.INVISIBLE);
        activity.indicator7.setVisibility(View.INVISIBLE);
        activity.indicator8.setVisibility(View.INVISIBLE);
        activity.indicator5.setVisibility(View.INVISIBLE);
        activity.indicator11.setVisibility(View.INVISIBLE);
        activity.indicator12.setVisibility(View.INVISIBLE);
        activity.indicator13.setVisibility(View.INVISIBLE);
        activity.indicator14.setVisibility(View.INVISIBLE);
        activity.indicator10.setVisibility(View.INVISIBLE);
        activity.indicator9.setVisibility(View.INVISIBLE);

        activity.dayDetailView.setVisibility(View.GONE);

        // Calendar field 2 is MONTH, which is zero-based, hence +1; field 1 is YEAR.
        int month = activity.calendar.get(2) + 1;
        int year = activity.calendar.get(1);
        activity.dateTitle.setText(year + app.res.StringDecoder.decode(2399) + String.format(app.res.StringDecoder.decode(2400), month));

        // Only monthMode is left true of the three flags.
        activity.dayMode = false;
        activity.weekMode = false;
        activity.monthMode = true;
        Date startDate = new Date();
        new Date();
        new Date();
        Calendar calStart = Calendar.getInstance();
        try {
            // If selectedDate fails to parse, startDate keeps the current date, so the current
            // month is shown.
            startDate = activity.dateFormat.parse(activity.selectedDate);
        } catch (ParseException e) {
            // keeps the current date
        }
        calStart.setTime(startDate);
        // Read before moving to day 1. The value is 28..31, for example 29 for February in a leap
        // year.
        int daysInMonth = calStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        AppConfig.daysInMonth = daysInMonth;
        // Moving to day 1 keeps the time of day taken from startDate.
        calStart.set(Calendar.DATE, 1);
        Date firstDay = calStart.getTime();
        AppConfig.monthStartDate = calStart.getTime();
        activity.monthStartText = activity.startDateFormat.format(firstDay);
        calStart.getTime();
        // From day 1, adding daysInMonth - 1 lands on the last day; for example 1 + 30 gives day
        // 31.
        calStart.add(Calendar.DAY_OF_MONTH, daysInMonth - 1);
        Date end = calStart.getTime();

        // fills the day labels backwards from the last day of the month
        String d;
        // Labels fill from index daysInMonth down to 1, so dayLabels needs daysInMonth + 1 slots
        // and index 0 is never written here. The first pass adds 0 days and keeps the last day.
        for (int i = daysInMonth; i > 0; i--) {
            if (i == daysInMonth) {
                calStart.add(Calendar.DAY_OF_MONTH, 0);
                Date dayDate = calStart.getTime();
                d = activity.dayLabelFormat.format(dayDate);
                activity.dayLabels[i] = d;
            } else {
                calStart.add(Calendar.DAY_OF_MONTH, -1);
                Date dayDate = calStart.getTime();
                d = activity.dayLabelFormat.format(dayDate);
                activity.dayLabels[i] = d;
                HexUtil.createBuilderFor(2401)
                        .append(app.res.StringDecoder.decode(2402)).append(i)
                        .append(app.res.StringDecoder.decode(2403))
                        .append(activity.dayLabels[i])
                        .toString();
            }
        }

        // The start is day 1 and the end is the last day of the month, both formatted with
        // dateFormat before conversion.
        activity.startTime = MainActivity.toTimestamp(activity.dateFormat.format(firstDay));
        activity.endTime = MainActivity.toTimestamp(activity.dateFormat.format(end));

        // Online mode only posts to dataHandler. Offline, data reloads locally only when neither
        // recordMode nor sleepMode is set.
        if (AppConfig.onlineMode) {
            activity.dataHandler.sendEmptyMessage(0);
        } else if (!AppConfig.recordMode && !AppConfig.sleepMode) {
            activity.loadData();
            app.res.StringDecoder.decode(2404);
            activity.updateRecords();
        }

        // The adapter is reattached on every click, whatever the mode.
        activity.recordList.setAdapter(activity.recordAdapter);
        activity.detailAdapter.notifyDataSetChanged();

        // requestMode is set before the post so that recordHandler reads the new value.
        if (AppConfig.onlineMode && activity.syncEnabled) {
            activity.requestMode = app.res.StringDecoder.decode(2405);
            activity.recordHandler.sendEmptyMessage(0);
        }

        if (AppConfig.sleepMode) {
            if (AppConfig.onlineMode) {
                activity.sleepHandler.sendEmptyMessage(0);
            } else {
                // The container is cleared before sleepPage is added, because a view that already
                // has a parent cannot be added again.
                activity.initSleepChart();
                activity.chartContainer.removeAllViews();
                activity.chartContainer.addView(activity.sleepPage);
                activity.sleepChartFrame.removeAllViews();
                SleepChartView3 sleepview = new SleepChartView3(MainActivity.appContext);
                activity.sleepChartFrame.addView(sleepview);
            }
        }

        if (AppConfig.recordMode) {
            // Cleared first so each flagged page can be added. If several flags are set, all pages
            // are added and the last title set wins.
            activity.chartContainer.removeAllViews();
            if (AppConfig.onlineMode) {
                activity.recordHandler.sendEmptyMessage(0);
            } else {
                app.res.StringDecoder.decode(2406);
                activity.updateRecords();
            }
            if (activity.showStandup) {
                activity.recordTitle.setText(activity.getString(R.string.standup_record));
                activity.standupChartFrame.removeAllViews();
                activity.chartContainer.addView(activity.standupPage);
                activity.standupDetail.setVisibility(View.GONE);
                activity.standupChartFrame.setVisibility(View.VISIBLE);
                SleepChartView5 sleepview = new SleepChartView5(MainActivity.appContext);
                activity.standupChartFrame.addView(sleepview);
            }
            if (activity.showTurnover) {
                activity.recordTitle.setText(activity.getString(R.string.turnover_record));
                activity.turnoverChartFrame.removeAllViews();
                activity.chartContainer.addView(activity.turnoverPage);
                activity.turnoverDetail.setVisibility(View.GONE);
                activity.turnoverChartFrame.setVisibility(View.VISIBLE);
                SleepChartView5 sleepview = new SleepChartView5(MainActivity.appContext);
                activity.turnoverChartFrame.addView(sleepview);
            }
            if (activity.showApnea) {
                activity.recordTitle.setText(activity.getString(R.string.apnea_record));
                activity.apneaChartFrame.removeAllViews();
                activity.chartContainer.addView(activity.apneaPage);
                activity.apneaDetail.setVisibility(View.GONE);
                activity.apneaChartFrame.setVisibility(View.VISIBLE);
                SleepChartView5 sleepview = new SleepChartView5(MainActivity.appContext);
                activity.apneaChartFrame.addView(sleepview);
            }
        } else {
            // Outside recordMode, including sleepMode, a new bar chart replaces the previous one
            // on every click.
            activity.barChartFrame.removeAllViews();
            SleepBarChartView sleepview = new SleepBarChartView(MainActivity.appContext);
            activity.barChartFrame.addView(sleepview);
        }
    }
}
