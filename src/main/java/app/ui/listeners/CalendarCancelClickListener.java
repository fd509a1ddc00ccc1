/*
 * Cancel button of the sleep log calendar dialog: cancels the activity's shared
 * sleepLogCalendarDialog, which also dismisses it.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class CalendarCancelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CalendarCancelClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.sleepLogCalendarDialog.cancel();
    }
}
