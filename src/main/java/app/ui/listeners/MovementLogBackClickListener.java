package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * Back button of the movement log page: returns to the sleep status log page.
 */
public class MovementLogBackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MovementLogBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentLayout.removeAllViews();
        activity.contentLayout.addView(activity.sleepStatusLogView);
    }
}
