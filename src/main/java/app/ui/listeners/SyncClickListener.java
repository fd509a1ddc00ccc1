/*
 * On click, asks the activity to load the preference keyed by AppConfig.keyPrefix followed by
 * StringDecoder.decode(3907); the listener does nothing else.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

public class SyncClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SyncClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPreference(AppConfig.keyPrefix + StringDecoder.decode(3907));
    }
}
