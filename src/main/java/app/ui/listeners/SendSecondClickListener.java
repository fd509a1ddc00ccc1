/*
 * On click, passes the activity and the shared AppConfig.secondPreset to MainActivity.sendPreset,
 * so whatever that field holds at click time is sent.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class SendSecondClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SendSecondClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        MainActivity.sendPreset(activity, AppConfig.secondPreset);
    }
}
