/*
 * Switches the sleep record screens to month view. It hides day-only figures, titles the page with
 * the selected year and month, and derives the month's day count, first day, last day and per-day
 * labels from dateString into AppConfig and the activity. It then loads through messageHandler and
 * recordHandler when online, or locally otherwise. Last, it redraws the breath page, the selected
 * record page or the bar chart.
 */
package app.ui.listeners;

import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import app.util.HexUtil;

/**
 * Switches to month view for the month that contains dateString, rebuilds day labels and start
 * and end timestamps, then reloads data and charts according to mode.
 */
public class MonthlyLogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MonthlyLogClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // INVISIBLE hides these day figures but keeps their space, while onBedTimeText below uses
        // GONE and gives its space up.
        activity.awakePercentDayText.setVisibility(View.INVISIBLE);
        activity.lightPercentDayText.setVisibility(View.INVISIBLE);
        activity.deepPercentDayText.setVisibility(View.INVISIBLE);
        activity.leavePercentDayText.setVisibility(View.INVISIBLE);
        activity.lightSleepTimeText.setVisibility(View.INVISIBLE);
        activity.deepSleepTimeText.setVisibility(View.INVISIBLE);
        activity.leaveBedTimeView.setVisibility(View.INVISIBLE);
        activity.awakeTimeText.setVisibility(View.INVISIBLE);
        activity.deepSleepNameView.setVisibility(View.INVISIBLE);
        activity.leaveBedNameView.setVisibility(View.INVISIBLE);
        activity.sleepQualityView.setVisibility(View.INVISIBLE);
        activity.sleepQualityLabel.setVisibility(View.INVISIBLE);
        activity.sleepLightNameView.setVisibility(View.INVISIBLE);
        activity.awakeNameView.setVisibility(View.INVISIBLE);

        activity.onBedTimeText.setVisibility(View.GONE);

        // Calendar field 2 is MONTH, counted from 0, and field 1 is YEAR, so January gives month
        // 1. The title uses selectedCalendar while the range below comes from dateString.
        int month = activity.selectedCalendar.get(2) + 1;
        int year = activity.selectedCalendar.get(1);
        activity.dateTitle.setText(year + app.res.StringDecoder.decode(2399) + String.format(app.res.StringDecoder.decode(2400), month));

        // Only monthMode is left true, and the record listeners branch on these three flags.
        activity.dayMode = false;
        activity.weekMode = false;
        activity.monthMode = true;
        Date startDate = new Date();
        new Date();
        new Date();
        Calendar calStart = Calendar.getInstance();
        try {
            // If dateString fails to parse, startDate keeps the current date, so the current
            // month is shown.
            startDate = activity.dayFormat.parse(activity.dateString);
        } catch (ParseException e) {
            // keeps the current date
        }
        calStart.setTime(startDate);
        // Day count of the parsed date's month, e.g. 30 for a 30-day month; it sizes the label
        // loop and the step to the last day.
        int daysInMonth = calStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        AppConfig.daysInMonth = daysInMonth;
        calStart.set(Calendar.DATE, 1);
        Date firstDay = calStart.getTime();
        AppConfig.monthStartDate = calStart.getTime();
        AppConfig.monthDate = activity.dayFormat.format(firstDay);
        calStart.getTime();
        // From day 1, adding daysInMonth - 1 lands on the last day: 1 + 29 gives day 30 in a
        // 30-day month.
        calStart.add(Calendar.DAY_OF_MONTH, daysInMonth - 1);
        Date end = calStart.getTime();

        // fills the day labels backwards from the last day of the month
        String d;
        // Labels fill from index daysInMonth down to 1, so monthDates needs daysInMonth + 1 slots
        // and index 0 is never written here. The first pass adds 0 days and keeps the last day.
        for (int i = daysInMonth; i > 0; i--) {
            if (i == daysInMonth) {
                calStart.add(Calendar.DAY_OF_MONTH, 0);
                Date dayDate = calStart.getTime();
                d = activity.minuteFormat.format(dayDate);
                activity.monthDates[i] = d;
            } else {
                // Each later pass steps back one day, so slot i gets day i: in a 30-day month slot
                // 30 holds day 30 and slot 29 day 29, down to slot 1 with day 1, leaving calStart
                // on the first.
                calStart.add(Calendar.DAY_OF_MONTH, -1);
                Date dayDate = calStart.getTime();
                d = activity.minuteFormat.format(dayDate);
                activity.monthDates[i] = d;
                HexUtil.createBuilderFor(2401)
                        .append(app.res.StringDecoder.decode(2402)).append(i)
                        .append(app.res.StringDecoder.decode(2403))
                        .append(activity.monthDates[i])
                        .toString();
            }
        }

        // The month's bounds as keys: dateKey2 from the first day, stateKey from the last.
        activity.dateKey2 = MainActivity.formatDateKey(activity.dayFormat.format(firstDay));
        activity.stateKey = MainActivity.formatDateKey(activity.dayFormat.format(end));

        // Online, messageHandler does the loading. Offline, month stats and data load here only
        // outside sleep and record mode, since record mode loads below and offline sleep mode
        // prepares its own page.
        if (AppConfig.onlineMode) {
            activity.messageHandler.sendEmptyMessage(0);
        } else if (!AppConfig.recordMode && !AppConfig.sleepMode) {
            activity.refreshMonthStats();
            app.res.StringDecoder.decode(2404);
            activity.loadData();
        }

        activity.recordListView.setAdapter(activity.monthAdapter);
        activity.detailAdapter.notifyDataSetChanged();

        // pendingCommand is set before recordHandler is posted, and this happens only online with
        // syncEnabled.
        if (AppConfig.onlineMode && activity.syncEnabled) {
            activity.pendingCommand = app.res.StringDecoder.decode(2405);
            activity.recordHandler.sendEmptyMessage(0);
        }

        if (AppConfig.sleepMode) {
            // Online sleep mode posts a further message 0 to messageHandler, on top of the one
            // above.
            if (AppConfig.onlineMode) {
                activity.messageHandler.sendEmptyMessage(0);
            } else {
                // Offline sleep mode shows the breath page with a fresh SleepChartView3 after
                // emptying breathFlipper, so charts never stack.
                activity.prepareMomMode();
                activity.contentLayout.removeAllViews();
                activity.contentLayout.addView(activity.breathLogView);
                activity.breathFlipper.removeAllViews();
                SleepChartView3 sleepview = new SleepChartView3(MainActivity.appContext);
                activity.breathFlipper.addView(sleepview);
            }
        }

        if (AppConfig.recordMode) {
            // contentLayout is cleared once, and each selected record type then adds its page. The
            // apnea and standup listeners each clear the other record flags, so normally one page
            // is added; with none set, the content stays empty.
            activity.contentLayout.removeAllViews();
            if (AppConfig.onlineMode) {
                activity.recordHandler.sendEmptyMessage(0);
            } else {
                app.res.StringDecoder.decode(2406);
                activity.loadData();
            }
            if (activity.standupSelected) {
                activity.recordTitle.setText(activity.getString(R.string.standup_record));
                activity.recordFrame.removeAllViews();
                activity.contentLayout.addView(activity.leaveLogView);
                activity.leaveListView.setVisibility(View.GONE);
                activity.recordFrame.setVisibility(View.VISIBLE);
                SleepChartView5 sleepview = new SleepChartView5(MainActivity.appContext);
                activity.recordFrame.addView(sleepview);
            }
            if (activity.turnoverSelected) {
                activity.recordTitle.setText(activity.getString(R.string.turnover_record));
                activity.chartFrame.removeAllViews();
                activity.contentLayout.addView(activity.turnoverLogView);
                activity.turnoverListView.setVisibility(View.GONE);
                activity.chartFrame.setVisibility(View.VISIBLE);
                SleepChartView5 sleepview = new SleepChartView5(MainActivity.appContext);
                activity.chartFrame.addView(sleepview);
            }
            if (activity.apneaMode) {
                activity.recordTitle.setText(activity.getString(R.string.apnea_record));
                activity.recordContainer.removeAllViews();
                activity.contentLayout.addView(activity.apneaLogView);
                activity.apneaListView.setVisibility(View.GONE);
                activity.recordContainer.setVisibility(View.VISIBLE);
                SleepChartView5 sleepview = new SleepChartView5(MainActivity.appContext);
                activity.recordContainer.addView(sleepview);
            }
        } else {
            // Outside record mode, including sleep mode, contentContainer gets a new
            // SleepBarChartView in place of its old children.
            activity.contentContainer.removeAllViews();
            SleepBarChartView sleepview = new SleepBarChartView(MainActivity.appContext);
            activity.contentContainer.addView(sleepview);
        }
    }
}
