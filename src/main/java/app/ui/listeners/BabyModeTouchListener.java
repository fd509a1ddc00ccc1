/*
 * Press feedback for MainActivity.airconWeakButton: the pressed image shows while the finger is
 * down, and on release or cancel the button gets one of two images chosen by a stored preference.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.res.StringDecoder;
import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class BabyModeTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public BabyModeTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Shows the pressed image on down; actions other than up or cancel leave it as is.
            this.activity.airconWeakButton.setImageResource(R.drawable.babymode_press);
        } else {
            if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            // The key comes from HexUtil.buildString with keyPrefix and 3572; decode(3573) is the
            // fallback when the key is unset, and only a match with decode(3574) selects
            // mommode_off, anything else babymode.
            String babymode_last = MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 3572), StringDecoder.decode(3573));
            if (babymode_last.equals(StringDecoder.decode(3574))) {
                this.activity.airconWeakButton.setImageResource(R.drawable.mommode_off);
            } else {
                this.activity.airconWeakButton.setImageResource(R.drawable.babymode);
            }
        }
        // False on every path leaves the event to the view's own handling.
        return false;
    }
}
