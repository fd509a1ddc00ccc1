/*
 * Returns from the turnover log to the sleep status log. It marks the record tab active and clears
 * chartShown, queues a command for messageHandler in cloud mode, then shows sleepStatusLogView.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import static app.res.StringDecoder.decode;

public class TurnoverLogBackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public TurnoverLogBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recordTabActive = true;
        AppConfig.chartShown = false;
        // recordTabActive was set true just above, so this test depends only on cloudMode.
        if(AppConfig.cloudMode && activity.recordTabActive) {
            activity.pendingCommand = decode(4565);
            activity.messageHandler.sendEmptyMessage(0);
        }
        activity.contentLayout.removeAllViews();
        activity.contentLayout.addView(activity.sleepStatusLogView);
    }

}
