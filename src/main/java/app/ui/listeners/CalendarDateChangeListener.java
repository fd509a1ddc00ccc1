/*
 * Reacts to a day picked in the sleep-log calendar dialog. Future days are rejected. Otherwise,
 * depending on which of dayMode, weekMode and monthMode is set, it derives the day, the
 * Sunday-to-Saturday week or the whole month around the pick and stores the range bounds in
 * dateKey2 and stateKey. It then refreshes charts, record lists and summary texts. Online, reloads
 * are queued as empty messages to messageHandler and recordHandler; offline, the activity's
 * refresh and load methods run directly. Finally it closes the dialog, re-enables calendarButton
 * and rebuilds dayTitleText and weekTitleText.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.CalendarView;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds no state besides the activity reference; every value it writes lives on the shared
 * MainActivity or the static AppConfig, so other views reading those fields see the new selection.
 */
public class CalendarDateChangeListener implements CalendarView.OnDateChangeListener {
    public final MainActivity activity;

    public CalendarDateChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Receives the picked year, zero-based month and day. Everything after the future-date check
     * writes activity and AppConfig fields, so an early return leaves the previous selection, keys
     * and views untouched and the dialog open.
     */
    @Override // android.widget.CalendarView.OnDateChangeListener
    public void onSelectedDayChange(CalendarView view, int year, int month,
                                     int dayOfMonth) {
        // 用户选择的日期
        String selDate = year + StringDecoder.decode(3641) + String.format(StringDecoder.decode(3642), month + 1)
                + StringDecoder.decode(3643)
                + String.format(StringDecoder.decode(3644), dayOfMonth);
        // 解析日期
        activity.selectedMonth = new Date();
        // If parsing fails, selectedMonth keeps the current time set just above, so the future-date
        // check below still passes.
        try {
            // selDate joins the year, month + 1 and day with decoded separators and patterns, so
            // its layout must match displayDateFormat for this parse to succeed; for example month
            // 0 from CalendarView becomes 1.
            activity.selectedMonth = activity.displayDateFormat.parse(selDate);
        } catch (ParseException e) {
        }
        // Any pick whose parsed time is after this instant returns here, which also skips the
        // dialog cancel and the calendarButton re-enable at the end.
        activity.today = new Date();
        // 日期小于或等于今天才是合法的
        if (activity.selectedMonth.getTime() > activity.today.getTime()) {
            return;
        }
        // selectedCalendar is read below for WEEK_OF_YEAR and, in the week branch and the closing
        // block, for DAY_OF_WEEK, so it has to be set before those reads.
        activity.selectedCalendar.setTime(activity.selectedMonth);
        // 当年的第几周
        MainActivity.currentWeek = activity.selectedCalendar.get(Calendar.WEEK_OF_YEAR);
        // 当年的第几月
        MainActivity.alarmMode = month + 1;
        // dateString is parsed again with dayFormat below, so its layout has to match
        // dayFormat.
        activity.dateString = year + String.format(StringDecoder.decode(3645), month + 1)
                + String.format(StringDecoder.decode(3646), dayOfMonth);
        // queryDate is updated for every mode, not only for day mode.
        AppConfig.queryDate = activity.dateString;
        if (activity.dayMode) {// 日视图 更新视图
            AppConfig.queryDate = activity.dateString;
            // In day mode the range is a single day, so both keys come from the same date.
            activity.dateKey2 = MainActivity.formatDateKey(AppConfig.queryDate);
            activity.stateKey = MainActivity.formatDateKey(AppConfig.queryDate);

            // sendEmptyMessage only queues message 0, so the online reload is handled later, not
            // inside this call.
            if (AppConfig.onlineMode) {
                activity.messageHandler.sendEmptyMessage(0);
            } else {
            	activity.refreshSleepView();
            	StringDecoder.decode(3647);
            	activity.loadStatusList();
            }
            if (AppConfig.onlineMode && activity.recordRequested) {
                // pendingCommand is set before the message is sent, so it is already in place when
                // recordHandler handles it.
                activity.pendingCommand = StringDecoder.decode(3648);
                activity.recordHandler.sendEmptyMessage(0);
            }
            // 更新妈妈模式的视图
            if (AppConfig.momModeEnabled) {
				// Offline, the mom-mode area is rebuilt: contentLayout gets newSleepChartTabView
				// back and momChartLayout gets a fresh PieChartView in place of any earlier chart.
				if (AppConfig.onlineMode) {
					activity.messageHandler.sendEmptyMessage(0);
				} else {
					activity.refreshSleepView();
					activity.contentLayout.removeAllViews();
					activity.contentLayout.addView(activity.newSleepChartTabView);
					activity.momChartLayout.removeAllViews();
					activity.momChartLayout.addView(new PieChartView(MainActivity.appContext));
				}
			}
            // With recordMode set only the records are reloaded; otherwise recordListView switches
            // to dayAdapter and contentContainer gets a new PieChartView.
            if (AppConfig.recordMode) {
                if (AppConfig.onlineMode) {
                    activity.recordHandler.sendEmptyMessage(0);
                } else {
                	StringDecoder.decode(3649);
                	activity.loadStatusList();
                }
            }  else {
                activity.recordListView.setAdapter(activity.dayAdapter);
                activity.dayAdapter.notifyDataSetChanged();
                activity.contentContainer.removeAllViews();
                activity.contentContainer.addView(new PieChartView(MainActivity.appContext));
            }
            // These texts show whatever dayStart, dayEnd and daySummary hold now; in online mode
            // that is before the queued messages are handled.
            activity.startText.setText(activity.dayStart);
            activity.endText.setText(activity.dayEnd);
            activity.allDaySleepView.setText(activity.daySummary);
        } else if (activity.weekMode) {// 周视图 更新视图, 获得当前是星期几
            // Week follows Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, taken from
            // the picked date.
            int Week = activity.selectedCalendar.get(Calendar.DAY_OF_WEEK);
            Date currDate = new Date();
            try {
                // If parsing fails, currDate stays at the current time and the week is built
                // around today instead.
                currDate = activity.dayFormat.parse(activity.dateString);
            } catch (ParseException e) {
            }
            Date BeginOfWeek = new Date();
            Date EndOfWeek = new Date();
            Date shiftDate = new Date();
            Calendar c = Calendar.getInstance();
            c.get(Calendar.WEEK_OF_YEAR);
            // 把当前的时间赋给Calendar对应的时间
            c.setTime(currDate);
            // 本周日的日期
            c.add(Calendar.DAY_OF_MONTH, 7 - Week - 6);
            // 7 - Week - 6 equals 1 - Week: for a Wednesday (Week 4) the calendar moves back 3
            // days to Sunday, and the +6 below then reaches Saturday.
            BeginOfWeek = c.getTime();
            // 本周六的日期
            c.add(Calendar.DAY_OF_MONTH, 6);
            c.getTime();
            EndOfWeek = c.getTime();
            // 从周六往前依次填入本周每一天的日期
            for (int i = 6; i >= 0; i--) {
                // Slot 6 takes Saturday with a zero shift and each lower slot steps back one day,
                // so weekDates[0] ends as Sunday; weekDates needs at least 7 entries.
                if (i == 6) {
                    c.add(Calendar.DAY_OF_MONTH, 0);
                    shiftDate = c.getTime();
                    activity.weekDates[i] = activity.dayFormat.format(shiftDate);
                } else {
                    c.add(Calendar.DAY_OF_MONTH, -1);
                    shiftDate = c.getTime();
                    activity.weekDates[i] = activity.dayFormat.format(shiftDate);
                }
            }
            // The week keys span Sunday to Saturday, each formatted with dayFormat and then passed
            // through formatDateKey.
            activity.dateKey2 = MainActivity.formatDateKey(activity.dayFormat.format(BeginOfWeek));
            activity.stateKey = MainActivity.formatDateKey(activity.dayFormat.format(EndOfWeek));
            if (AppConfig.onlineMode) {
            	activity.messageHandler.sendEmptyMessage(0);
            } else {
            	activity.refreshWeekStats();
            	StringDecoder.decode(3650);
            	activity.updateSleepCounts();
            }
            if (AppConfig.onlineMode && activity.recordRequested) {
                activity.pendingCommand = StringDecoder.decode(3651);
                activity.recordHandler.sendEmptyMessage(0);
            }
            if (AppConfig.momModeEnabled) {
				if (AppConfig.onlineMode) {
					activity.messageHandler.sendEmptyMessage(0);
				} else {
					activity.refreshWeekStats();
					activity.contentLayout.removeAllViews();
					activity.contentLayout.addView(activity.newSleepChartTabView);
					activity.momChartLayout.removeAllViews();
					activity.momChartLayout.addView(new SleepChartView(MainActivity.appContext));
				}
			}
            if (AppConfig.recordMode) {
            	// contentLayout is cleared once here. Each of standupSelected, turnoverSelected
            	// and apneaMode that is set then adds its own log view, so several logs can stack
            	// when more than one flag is true.
            	activity.contentLayout.removeAllViews();
                if (AppConfig.onlineMode) {
                	activity.recordHandler.sendEmptyMessage(0);
                } else {
                	StringDecoder.decode(3652);
                	activity.updateSleepCounts();
                }
                
                // Each selected log hides its list and shows its frame holding a fresh
                // SleepChartView4.
                if (activity.standupSelected) {
                    activity.recordTitle.setText(activity.getString(R.string.standup_record));
                    activity.recordFrame.removeAllViews();
                    activity.contentLayout.addView(activity.leaveLogView);
                    activity.leaveListView.setVisibility(View.GONE);
                    activity.recordFrame.setVisibility(View.VISIBLE);
                    activity.recordFrame.addView(new SleepChartView4(MainActivity.appContext));
                }

                if (activity.turnoverSelected) {
                    activity.recordTitle.setText(activity.getString(R.string.turnover_record));
                    activity.chartFrame.removeAllViews();
                    activity.contentLayout.addView(activity.turnoverLogView);
                    activity.turnoverListView.setVisibility(View.GONE);
                    activity.chartFrame.setVisibility(View.VISIBLE);
                    activity.chartFrame.addView(new SleepChartView4(MainActivity.appContext));
                }

                if (activity.apneaMode) {
                    activity.recordTitle.setText(activity.getString(R.string.apnea_record));
                    activity.recordContainer.removeAllViews();
                    activity.contentLayout.addView(activity.apneaLogView);
                    activity.apneaListView.setVisibility(View.GONE);
                    activity.recordContainer.setVisibility(View.VISIBLE);
                    activity.recordContainer.addView(new SleepChartView4(MainActivity.appContext));
                }
            } else {
                // Without recordMode, the shared recordListView switches to weekAdapter and
                // contentContainer gets a new SleepChartView.
                activity.recordListView.setAdapter(activity.weekAdapter);
                activity.weekAdapter.notifyDataSetChanged();
                activity.contentContainer.removeAllViews();
                activity.contentContainer.addView(new SleepChartView(MainActivity.appContext));
            }
            activity.startText.setText(activity.weekStart);
            activity.endText.setText(activity.weekEnd);
            activity.allDaySleepView.setText(activity.weekSummary);
        } else if (activity.monthMode) {// 月视图, 更新视图
            Date currDate = new Date();
            Date BeginOfWeek = new Date();
            Date EndOfWeek = new Date();
            Calendar c = Calendar.getInstance();
            try {
                currDate = activity.dayFormat.parse(activity.dateString);
            } catch (ParseException e) {
            }
            c.setTime(currDate);
            // 当月的天数
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The month length is published in AppConfig, for example 30 for a 30-day month.
            AppConfig.daysInMonth = days;
            // 当月的第一天
            c.set(Calendar.DAY_OF_MONTH, 1);
            BeginOfWeek = c.getTime();
            // monthText is formatted with monthFormat from the first day of the month.
            activity.monthText = activity.monthFormat.format(BeginOfWeek);
            EndOfWeek = c.getTime();
            // 当月的最后一天
            c.add(Calendar.DAY_OF_MONTH, days - 1);
            // Adding days - 1 to day 1 lands on the last day: in a 30-day month, 1 + 29 = 30.
            EndOfWeek = c.getTime();
            Date shiftDate;
            // Slots are filled from index days down to 1, so monthDates is indexed by day of month
            // (monthDates[1] is the 1st, monthDates[30] the 30th). The array needs at least days +
            // 1 entries, and index 0 is not written.
            for (int i = days; i > 0; i--) {
                if (i == days) {
                    c.add(Calendar.DAY_OF_MONTH, 0);
                    shiftDate = c.getTime();
                    activity.monthDates[i] = activity.dayFormat.format(shiftDate);
                } else {
                    c.add(Calendar.DAY_OF_MONTH, -1);
                    shiftDate = c.getTime();
                    activity.monthDates[i] = activity.dayFormat.format(shiftDate);
                }
            }
            // The month keys span the first to the last day of the month.
            activity.dateKey2 = MainActivity.formatDateKey(activity.dayFormat.format(BeginOfWeek));
            activity.stateKey = MainActivity.formatDateKey(activity.dayFormat.format(EndOfWeek));
            if (AppConfig.onlineMode) {
            	activity.messageHandler.sendEmptyMessage(0);
            } else {
            	activity.refreshMonthStats();
            	StringDecoder.decode(3653);
            	activity.loadData();
            }
            
            if (AppConfig.onlineMode && activity.recordRequested) {
                activity.pendingCommand = StringDecoder.decode(3654);
                activity.recordHandler.sendEmptyMessage(0);
            }
            
        	if (AppConfig.momModeEnabled) {
				if (AppConfig.onlineMode) {
					activity.messageHandler.sendEmptyMessage(0);
				} else {
					activity.refreshMonthStats();
					activity.contentLayout.removeAllViews();
					activity.contentLayout.addView(activity.newSleepChartTabView);
					activity.momChartLayout.removeAllViews();
					activity.momChartLayout.addView(new SleepBarChartView(MainActivity.appContext));
				}
			}
        	
            if (AppConfig.recordMode) {
                // As in week mode, contentLayout is cleared once and every selected log adds its
                // view, here with a fresh SleepChartView5 in its frame.
                activity.contentLayout.removeAllViews();

                if (AppConfig.onlineMode) {
                	activity.recordHandler.sendEmptyMessage(0);
                } else {
                	StringDecoder.decode(3655);
                	activity.loadData();
                }
                
                if (activity.standupSelected) {
                    activity.recordTitle.setText(activity.getString(R.string.standup_record));
                    activity.recordFrame.removeAllViews();
                    activity.contentLayout.addView(activity.leaveLogView);
                    activity.leaveListView.setVisibility(View.GONE);
                    activity.recordFrame.setVisibility(View.VISIBLE);
                    activity.recordFrame.addView(new SleepChartView5(MainActivity.appContext));
                }

                if (activity.turnoverSelected) {
                    activity.recordTitle.setText(activity.getString(R.string.turnover_record));
                    activity.chartFrame.removeAllViews();
                    activity.contentLayout.addView(activity.turnoverLogView);
                    activity.turnoverListView.setVisibility(View.GONE);
                    activity.chartFrame.setVisibility(View.VISIBLE);
                    activity.chartFrame.addView(new SleepChartView5(MainActivity.appContext));
                }

                if (activity.apneaMode) {
                    activity.recordTitle.setText(activity.getString(R.string.apnea_record));
                    activity.recordContainer.removeAllViews();
                    activity.contentLayout.addView(activity.apneaLogView);
                    activity.apneaListView.setVisibility(View.GONE);
                    activity.recordContainer.setVisibility(View.VISIBLE);
                    activity.recordContainer.addView(new SleepChartView5(MainActivity.appContext));
                }
            } else {
                // Without recordMode, recordListView switches to monthAdapter and contentContainer
                // gets a new SleepBarChartView.
                activity.recordListView.setAdapter(activity.monthAdapter);
                activity.monthAdapter.notifyDataSetChanged();
                activity.contentContainer.removeAllViews();
                activity.contentContainer.addView(new SleepBarChartView(MainActivity.appContext));
            }
            // Month mode sets dateTitle here because the closing block below sets it only for day
            // and week.
            activity.dateTitle.setText(year + StringDecoder.decode(3656)
                    + String.format(StringDecoder.decode(3657), month + 1));
            activity.startText.setText(activity.monthStart);
            activity.endText.setText(activity.monthEnd);
            activity.allDaySleepView.setText(activity.monthSummary);
        }
        // Reached only for a pick that is not in the future.
        activity.sleepLogCalendarDialog.cancel();
        activity.calendarButton.setEnabled(true);
        // 当前是星期几
        int iDay = activity.selectedCalendar.get(Calendar.DAY_OF_WEEK);
        Date currDate = new Date();
        Calendar c = Calendar.getInstance();
        try {
            currDate = activity.dayFormat.parse(activity.dateString);
        } catch (ParseException e) {
        }
        c.setTime(currDate);
        // 本周日的日期
        c.add(Calendar.DAY_OF_MONTH, -(iDay - 1));

        // Moving back iDay - 1 days reaches Sunday: for a Thursday (iDay 5) that is 4 days back.
        Date BeginOfWeek = c.getTime();
        String beginText = activity.displayDateFormat.format(BeginOfWeek);

        try {
            // c was moved to Sunday, so dateString is parsed again to restore the picked date
            // before stepping forward.
            BeginOfWeek = activity.dayFormat.parse(activity.dateString);
        } catch (ParseException e) {
        }
        c.setTime(BeginOfWeek);
        // 本周六的日期
        c.add(Calendar.DAY_OF_MONTH, 7 - iDay);
        // Adding 7 - iDay reaches Saturday: a Thursday (iDay 5) moves 2 days ahead.
        Date date = c.getTime();
        String endText = activity.displayDateFormat.format(date);

        // The day title reuses selDate; the week title joins beginText and endText, both in
        // displayDateFormat, with the string from StringDecoder.decode(3658).
        activity.dayTitleText = selDate;
        activity.weekTitleText = HexUtil.builderFrom(beginText).append(StringDecoder.decode(3658))
                .append(endText).toString();
        // The adapter for the active mode is set again after all the loads above.
        if (activity.dayMode) {// 日视图,更新视图
            activity.dateTitle.setText(activity.dayTitleText);
            activity.recordListView.setAdapter(activity.dayAdapter);
            activity.dayAdapter.notifyDataSetChanged();
        } else if (activity.weekMode) {// 周视图 ,更新视图
            activity.dateTitle.setText(activity.weekTitleText);

            activity.recordListView.setAdapter(activity.weekAdapter);
            activity.weekAdapter.notifyDataSetChanged();
        } else if (activity.monthMode) {// 月视图
            activity.recordListView.setAdapter(activity.monthAdapter);
            activity.monthAdapter.notifyDataSetChanged();
        }
    }
}
