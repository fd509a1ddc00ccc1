/*
 * Flips a stored on/off setting when a touch ends. It reads a boolean preference and sets the
 * toggle icon fully opaque or half transparent. It commits the other boolean under a decoded key,
 * stores the matching status text in AppConfig.toggleStatus and asks the activity to refresh.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

public class ToggleTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public ToggleTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The condition holds only for ACTION_UP, so down, move and cancel change nothing. false
        // is returned for every event, leaving it to the view.
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() == MotionEvent.ACTION_UP) {
            int resKey;
            if (!MainActivity.prefs.getBoolean(StringDecoder.decode(4056), false)) {
                activity.toggleIcon.setImageAlpha(255);
                // commit writes synchronously, so the new value is on disk before the status text
                // and refresh below.
                MainActivity.prefs.edit().putBoolean(StringDecoder.decode(4057), true).commit();
                activity.toggleEnabled = true;
                resKey = 4058;
            } else {
                activity.toggleIcon.setImageAlpha(128);
                MainActivity.prefs.edit().putBoolean(StringDecoder.decode(4059), false).commit();
                resKey = 4060;
            }
            // toggleStatus is assigned before updateToggleState runs, so anything that call reads
            // from AppConfig sees the new status.
            AppConfig.toggleStatus = StringDecoder.decode(resKey);
            activity.updateToggleState();
        }
        return false;
    }
}
