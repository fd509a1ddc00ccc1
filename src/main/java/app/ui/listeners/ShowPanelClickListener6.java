/*
 * Handles a click that brings up the activity's panel and hands the shared AppConfig.panelData to
 * the static MainActivity.showAlarm. The listener keeps only its activity reference.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ShowPanelClickListener6 implements View.OnClickListener {
    public final MainActivity activity;

    public ShowPanelClickListener6(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both views are made visible before showAlarm is sent AppConfig.panelData.
        activity.panelView.setVisibility(View.VISIBLE);
        activity.panelContainer.setVisibility(View.VISIBLE);
        MainActivity.showAlarm(AppConfig.panelData);
    }
}
