package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * Opens the movement log page from the sleep status log page.
 */
public class MovementLogClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MovementLogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentLayout.removeAllViews();
        activity.contentLayout.addView(activity.movementLogView);
    }
}
