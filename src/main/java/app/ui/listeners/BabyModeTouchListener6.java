/*
 * Swaps heatingButton's image with the touch: the pressed image on down, and on release or cancel
 * one of two resting images chosen from a stored preference. Every branch returns false, so the
 * view's own touch and click handling still runs afterwards.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

// ============ 宝宝模式触摸监听器 ============
public class BabyModeTouchListener6 implements View.OnTouchListener {
    public final MainActivity activity;

    public BabyModeTouchListener6(MainActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.heatingButton.setImageResource(R.drawable.babymode_press);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The key is built from AppConfig.keyPrefix and 259; when the key is absent, the
            // default from decode(260) is compared instead.
            if (MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 259), StringDecoder.decode(260)).equals(StringDecoder.decode(261))) {
                activity.heatingButton.setImageResource(R.drawable.mommode_off);
            } else {
                activity.heatingButton.setImageResource(R.drawable.babymode);
            }
        } else {
            return false;
        }
        return false;
    }
}
