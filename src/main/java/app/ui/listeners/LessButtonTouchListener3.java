/*
 * Swaps backButton's image with the touch: the pressed image on down, and on release or cancel one
 * of two resting images picked by a stored preference. Every branch returns false, so the view's
 * own touch and click handling still runs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

public class LessButtonTouchListener3 implements View.OnTouchListener {
    public final MainActivity activity;

    public LessButtonTouchListener3(MainActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.backButton.setImageResource(R.drawable.less_press);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The key is built from AppConfig.keyPrefix and 48; when it is absent, the default
            // from decode(49) is compared instead.
            if (MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 48), StringDecoder.decode(49)).equals(StringDecoder.decode(50))) {
                activity.backButton.setImageResource(R.drawable.less_off);
            } else {
                activity.backButton.setImageResource(R.drawable.less);
            }
        } else {
            return false;
        }
        return false;
    }
}
