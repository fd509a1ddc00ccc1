/*
 * Steps the main activity's shared selectedCalendar back by one day, seven days or one month,
 * chosen by the first of dayMode, weekMode and monthMode that is set, and copies the result into
 * selectedMonth. Unlike the forward step, there is no bound on how far back it can go.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import java.util.Calendar;

/**
 * 上一日期的点击监听器
 * 功能：根据当前统计模式（日/周/月）向前推进日期
 */
public class PreviousDateClickListener implements View.OnClickListener
{
    public final MainActivity mainActivity;

    public PreviousDateClickListener(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    /**
     * 处理向前时间跳转的逻辑，根据当前的统计模式计算新的日期
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v)
    {
        if (mainActivity.dayMode)
        {
            mainActivity.selectedCalendar.add(Calendar.DATE, -1);
            mainActivity.selectedMonth = mainActivity.selectedCalendar.getTime();
        }
        else if (mainActivity.weekMode)
        {
            mainActivity.selectedCalendar.add(Calendar.DATE, -7);
            mainActivity.selectedMonth = mainActivity.selectedCalendar.getTime();
        }
        else if (mainActivity.monthMode)
        {
            mainActivity.selectedCalendar.add(Calendar.MONTH, -1);
            mainActivity.selectedMonth = mainActivity.selectedCalendar.getTime();
        }

        // 更新日期选择器的日期
        mainActivity.calendarView.setDate(mainActivity.selectedCalendar.getTimeInMillis());
    }
}
