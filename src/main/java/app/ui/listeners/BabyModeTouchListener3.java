/*
 * Swaps the middle direction button's image during a touch: pressed on finger-down, and on release
 * or cancel an image chosen from a stored preference. Returning false leaves the touch unconsumed.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;
import app.res.StringDecoder;
import app.util.HexUtil;

public class BabyModeTouchListener3 implements View.OnTouchListener {
    public final MainActivity activity;
    public BabyModeTouchListener3(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.directionMidButton.setImageResource(R.drawable.babymode_press);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Only an exact match with the decoded comparison string shows mommode_off; any other
            // stored value, or the decoded default when the key is absent, shows babymode.
            if (MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 2814), StringDecoder.decode(2815)
                    ).equals(StringDecoder.decode(2816))) {
                activity.directionMidButton.setImageResource(R.drawable.mommode_off);
            } else {
                activity.directionMidButton.setImageResource(R.drawable.babymode);
            }
        } else {
            return false;
        }
        return false;
    }
}
