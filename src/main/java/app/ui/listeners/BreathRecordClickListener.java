package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * Opens the breath record page: loads the breath counts of the selected day, week or month and draws them in the page's chart frame.
 */
public class BreathRecordClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public BreathRecordClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prepareMomMode();
        activity.breathFlipper.removeAllViews();
        if (activity.weekMode) {
            activity.breathFlipper.addView(new SleepChartView4(MainActivity.appContext));
        } else if (activity.monthMode) {
            activity.breathFlipper.addView(new SleepChartView3(MainActivity.appContext));
        } else {
            activity.breathFlipper.addView(new SleepChartView2(MainActivity.appContext));
        }
        activity.contentLayout.removeAllViews();
        activity.contentLayout.addView(activity.breathLogView);
    }
}
