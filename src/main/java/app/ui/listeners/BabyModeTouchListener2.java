/*
 * Shows a pressed image on the activity's airconUpButton when a finger goes down. On release or
 * cancel it shows one of two images, chosen by comparing a stored preference string with a decoded
 * value.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.res.StringDecoder;
import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class BabyModeTouchListener2 implements View.OnTouchListener {
    public final MainActivity activity;

    public BabyModeTouchListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.airconUpButton.setImageResource(R.drawable.babymode_press);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The key is built by HexUtil.buildString from keyPrefix and index 3232. Decoded
            // string 3233 is the default when the key is unset, and a match with decoded string
            // 3234 picks mommode_off.
            if (MainActivity.prefs.getString(
                    HexUtil.buildString(new StringBuilder(),
                            AppConfig.keyPrefix, 3232),
                    StringDecoder.decode(3233))
                    .equals(StringDecoder.decode(3234))) {
                activity.airconUpButton.setImageResource(R.drawable.mommode_off);
            } else {
                activity.airconUpButton.setImageResource(R.drawable.babymode);
            }
        }

        // Returning false leaves the touch unconsumed, so the view's own touch and click handling
        // still run.
        return false;
    }
}
