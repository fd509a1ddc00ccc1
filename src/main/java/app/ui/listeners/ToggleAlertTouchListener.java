/*
 * On finger release, picks the on or off branch from the boolean stored under decoded key 4666. It
 * then sets alertButton's opacity, commits a boolean, sets AppConfig.alertState and calls
 * applyAlertSetting.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.res.StringDecoder;
import com.syrorel.usleepcloud.MainActivity;

public class ToggleAlertTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public ToggleAlertTouchListener(MainActivity mn) {
        activity = mn;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP passes this test, so the work runs once per tap; down, move and cancel do
        // nothing.
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() == MotionEvent.ACTION_UP) {
            if (!MainActivity.prefs.getBoolean(StringDecoder.decode(4666), false)) {
                // Full alpha 255 shows the alert as on, and 128 (about half) shows it as off.
                activity.alertButton.setImageAlpha(255);
                MainActivity.prefs.edit().putBoolean(StringDecoder.decode(4667), true).commit();
                activity.alertTurnedOn = true;
                AppConfig.alertState = StringDecoder.decode(4668);
            } else {
                activity.alertButton.setImageAlpha(128);
                MainActivity.prefs.edit().putBoolean(StringDecoder.decode(4669), false).commit();
                AppConfig.alertState = StringDecoder.decode(4670);
            }

            // applyAlertSetting runs after either branch, once the stored value and alertState are
            // both updated.
            activity.applyAlertSetting();
        }
        return false;
    }
}
