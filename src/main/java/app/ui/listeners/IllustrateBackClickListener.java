package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class IllustrateBackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public IllustrateBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.calendarBarLayout.setVisibility(View.VISIBLE);
        // Removing first stops repeat clicks from re-adding newSleepChartTabView. Android rejects adding a
        // view that already has a parent.
        this.activity.contentLayout.removeAllViews();
        this.activity.contentLayout.addView(this.activity.newSleepChartTabView);
    }
}
