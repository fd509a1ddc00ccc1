/*
 * Each click sends AppConfig.firstPreset through MainActivity.sendPreset for the activity this
 * listener was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class SendDataClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SendDataClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        MainActivity.sendPreset(activity, AppConfig.firstPreset);
    }
}
