/*
 * On click, sets AppConfig.started. It then posts message 0 to activity.handler if
 * AppConfig.running is set, or else calls activity.startService. Finally it puts activity.homeView
 * in contentFrame and a chart view in detailContainer, chosen by the activity's mode flags.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ModeSwitchClickListener3 implements View.OnClickListener {

    public final MainActivity activity;

    public ModeSwitchClickListener3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConfig.started = true;
        if (AppConfig.running) {
            activity.handler.sendEmptyMessage(0);
        }
        else {
            activity.startService();
        }
        // Flags are tested in the order baby, sleep, mom, so the first one set wins. If none is
        // set, both containers are left as they were. Clearing each container first keeps one
        // child apiece and lets homeView be re-added if contentFrame already held it.
        if (activity.isBabyMode) {
            activity.contentFrame.removeAllViews();
            activity.contentFrame.addView(activity.homeView);
            activity.detailContainer.removeAllViews();
            activity.detailContainer.addView(new SleepChartView2(MainActivity.appContext));
        }
        else if (activity.isSleepMode) {
            activity.contentFrame.removeAllViews();
            activity.contentFrame.addView(activity.homeView);
            activity.detailContainer.removeAllViews();
            activity.detailContainer.addView(new SleepChartView(MainActivity.appContext));
        }
        else if (activity.isMomMode) {
            activity.contentFrame.removeAllViews();
            activity.contentFrame.addView(activity.homeView);
            activity.detailContainer.removeAllViews();
            activity.detailContainer.addView(new PieChartView(MainActivity.appContext));
        }
    }
}
