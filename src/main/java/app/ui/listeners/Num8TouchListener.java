/*
 * Swaps tvNum8Button's image with the touch: the pressed image on down, and on release or cancel
 * one of two resting images picked by a stored preference. Every branch returns false, leaving the
 * view's own touch and click handling in place.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

// ============ num8 触摸监听器 ============
public class Num8TouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public Num8TouchListener(MainActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.tvNum8Button.setImageResource(R.drawable.num8_press);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The key is built from AppConfig.keyPrefix and 4405; when it is absent, the default
            // from decode(4406) is compared instead.
            if (MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4405), StringDecoder.decode(4406)).equals(StringDecoder.decode(4407))) {
                activity.tvNum8Button.setImageResource(R.drawable.num8_off);
            } else {
                activity.tvNum8Button.setImageResource(R.drawable.num8);
            }
        } else {
            return false;
        }
        return false;
    }
}
