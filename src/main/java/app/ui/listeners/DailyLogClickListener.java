package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * Day button of the sleep record tab: selects day mode and redraws the record of the selected day.
 */
public class DailyLogClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DailyLogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dayMode = true;
        activity.weekMode = false;
        activity.monthMode = false;
        activity.refreshCalendarList();
    }
}
