package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * Back button of the breath record page: returns to the sleep chart page.
 */
public class BreathBackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public BreathBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentLayout.removeAllViews();
        activity.contentLayout.addView(activity.newSleepChartTabView);
    }
}
