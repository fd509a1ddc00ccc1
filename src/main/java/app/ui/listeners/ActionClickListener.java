/*
 * Click handler that marks an action as pending, then either starts one of the activity's enabled
 * modes or, when logging is on, posts a status message to the activity's message handler. Both
 * paths end by replacing the content frame's views with the navigation view.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

/**
 * 根据当前状态执行对应操作，然后切换到设置面板。
 */
public class ActionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.actionPending = true;
        // Only the first enabled flag in the order primary, secondary, tertiary is acted on; with
        // none set, nothing starts but the frame still switches.
        if (!AppConfig.loggingEnabled) {
            if (activity.primaryEnabled) {
                StringDecoder.decode(4651);
                activity.startPrimary();
            } else if (activity.secondaryEnabled) {
                StringDecoder.decode(4652);
                activity.startSecondary();
            } else if (activity.tertiaryEnabled) {
                StringDecoder.decode(4653);
                activity.startTertiary();
            }
        } else {
            activity.statusMessage = StringDecoder.decode(4654);
            activity.messageHandler.sendEmptyMessage(0);
        }
        activity.contentFrame.removeAllViews();
        activity.contentFrame.addView(activity.navView);
    }
}
