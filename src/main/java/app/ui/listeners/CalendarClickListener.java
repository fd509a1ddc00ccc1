/*
 * Calendar button of the sleep log: shows the activity's shared sleepLogCalendarDialog, the same
 * one the cancel button closes.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class CalendarClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CalendarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sleepLogCalendarDialog.show();
    }
}
