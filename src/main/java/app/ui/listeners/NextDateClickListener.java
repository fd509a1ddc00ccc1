/*
 * Moves the main activity's shared selectedCalendar forward by one day, seven days or one month,
 * chosen by the first of dayMode, weekMode and monthMode that is set, and copies the result into
 * selectedMonth. A step that would land after the current time is undone, so the selection never
 * passes now.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * 下一日期的点击监听器
 * 功能：根据统计类型（日/周/月）向前推进，限制在当前日期之前
 */
public class NextDateClickListener implements View.OnClickListener
{
    public final MainActivity mainActivity;

    public NextDateClickListener(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    /**
     * 处理切换到下一个时间段的逻辑，防止超出当前日期
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v)
    {
        // If none of the three flags is set the calendar does not move, though selectedMonth is
        // still refreshed from it.
        if (mainActivity.dayMode)
        {
            mainActivity.selectedCalendar.add(Calendar.DATE, 1);  // 增加一天
        }
        else if (mainActivity.weekMode)
        {
            mainActivity.selectedCalendar.add(Calendar.DATE, 7);  // 增加一周
        }
        else if (mainActivity.monthMode)
        {
            mainActivity.selectedCalendar.add(Calendar.MONTH, 1);  // 增加一个月
        }

        mainActivity.selectedMonth = mainActivity.selectedCalendar.getTime();

        // 如果新日期晚于当前时间，则回退
        if (mainActivity.selectedMonth.getTime() > new Date().getTime())
        {
            // The same flag order picks the step to undo, so it reverses the step just taken; the
            // calendar view is only moved when the new date is kept.
            if (mainActivity.dayMode)
            {
                mainActivity.selectedCalendar.add(Calendar.DATE, -1);  // 回退一天
            }
            else if (mainActivity.weekMode)
            {
                mainActivity.selectedCalendar.add(Calendar.DATE, -7);  // 回退一周
            }
            else if (mainActivity.monthMode)
            {
                // Calendar.add clamps the day of month, so undoing a month can land on an earlier
                // day than the start when the following month is shorter.
                mainActivity.selectedCalendar.add(Calendar.MONTH, -1);  // 回退一个月
            }
            mainActivity.selectedMonth = mainActivity.selectedCalendar.getTime();
        }
        else
        {
            // 更新日期选择器的日期
            mainActivity.calendarView.setDate(mainActivity.selectedCalendar.getTimeInMillis());
        }
    }
}
