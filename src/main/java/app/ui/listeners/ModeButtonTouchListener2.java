/*
 * Shows a pressed drawable on activity.heatingModeButton on touch down. On release or cancel it
 * switches back to one of two drawables, chosen by a stored preference value, so the button
 * reflects the current mode again.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;
import app.res.StringDecoder;

public class ModeButtonTouchListener2 implements View.OnTouchListener {

    public final MainActivity activity;

    public ModeButtonTouchListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.heatingModeButton.setImageResource(R.drawable.babymode_press);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The key comes from HexUtil.buildString with keyPrefix and 4372, and
            // StringDecoder.decode(4373) is the default.
            String appMode = MainActivity.prefs.getString(
                    HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4372),
                    StringDecoder.decode(4373)
            );
            // Only an exact match with decode(4374) selects mommode_off; any other stored value,
            // including the default, selects babymode.
            if (appMode.equals(StringDecoder.decode(4374))) {
                activity.heatingModeButton.setImageResource(R.drawable.mommode_off);
            } else {
                activity.heatingModeButton.setImageResource(R.drawable.babymode);
            }
        }
        else {
            // Other actions, such as move, change nothing. Every path returns false, so
            // the click still reaches its listener.
            return false;
        }
        return false;
    }
}
