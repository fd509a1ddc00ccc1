/*
 * Back button of the apnea record page: marks the main view active and the record view inactive,
 * asks messageHandler for a refresh in cloud mode, and shows the sleep status log page again.
 */
package app.ui.listeners;

import android.view.View;

import app.res.StringDecoder;
import com.syrorel.usleepcloud.MainActivity;

public class ApneaLogBackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ApneaLogBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mainViewActive = true;
        AppConfig.recordViewActive = false;
        if (AppConfig.cloudMode) {
            this.activity.pendingCommand = StringDecoder.decode(5062);
            this.activity.messageHandler.sendEmptyMessage(0);
        }
        this.activity.contentLayout.removeAllViews();
        this.activity.contentLayout.addView(this.activity.sleepStatusLogView);
    }
}
