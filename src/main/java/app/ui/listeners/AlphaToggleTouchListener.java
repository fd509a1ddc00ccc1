/*
 * Touch listener that flips a stored on/off flag when the finger lifts. Turning on sets
 * alphaToggleButton to full alpha (255) and turning off sets it to 128. The new state is recorded
 * in MainActivity.prefs and AppConfig.alphaToggleState, and the on case also sets
 * activity.alphaToggleOn. refreshSettings then runs after either branch.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

/**
 * 开关状态的透明度切换
 *
 */
public class AlphaToggleTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public AlphaToggleTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP passes this test, so down, move and cancel events never toggle anything.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (!MainActivity.prefs.getBoolean(StringDecoder.decode(3846), false)) {
                activity.alphaToggleButton.setImageAlpha(255);
                MainActivity.prefs.edit().putBoolean(StringDecoder.decode(3847), true).commit();
                activity.alphaToggleOn = true;
                AppConfig.alphaToggleState = StringDecoder.decode(3848);
            } else {
                activity.alphaToggleButton.setImageAlpha(128);
                MainActivity.prefs.edit().putBoolean(StringDecoder.decode(3849), false).commit();
                AppConfig.alphaToggleState = StringDecoder.decode(3850);
            }
            activity.refreshSettings();
        }
        // Returning false leaves the event unconsumed for any other handlers on the view.
        return false;
    }
}
