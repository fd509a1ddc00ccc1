/*
 * Leaves the status log page on a back click: it clears AppConfig.panelOpen, shows the calendar
 * bar again and puts newSleepChartTabView back as the content.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * 清除面板标志，显示遮罩视图并切换回主面板。
 */
public class StatusLogBackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public StatusLogBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConfig.panelOpen = false;
        activity.calendarBarLayout.setVisibility(View.VISIBLE);
        // Clearing first leaves newSleepChartTabView as the container's only child.
        activity.contentLayout.removeAllViews();
        activity.contentLayout.addView(activity.newSleepChartTabView);
    }
}
