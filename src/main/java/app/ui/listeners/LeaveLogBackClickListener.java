/*
 * Back button of the standup record page: clears subPageShown and replaces whatever contentLayout
 * holds with the sleep status log page.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class LeaveLogBackClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public LeaveLogBackClickListener(MainActivity activity) { this.activity = activity; }

    public void onClick(View view) {
        activity.subPageShown = false;
        activity.contentLayout.removeAllViews();
        activity.contentLayout.addView(activity.sleepStatusLogView);
    }
}
