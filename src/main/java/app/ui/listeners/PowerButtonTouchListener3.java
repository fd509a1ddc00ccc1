/*
 * Shows a pressed image on the activity's tvNum4Button when a finger goes down. On release or
 * cancel it shows num4_off or num4, depending on a stored preference string.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.res.StringDecoder;
import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class PowerButtonTouchListener3 implements View.OnTouchListener {
    public final MainActivity activity;

    public PowerButtonTouchListener3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.tvNum4Button.setImageResource(R.drawable.num4_press);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The key comes from HexUtil.buildString with keyPrefix and index 5196. Decoded string
            // 5197 is the default when the key is unset, and a match with decoded string 5198
            // selects num4_off.
            if (MainActivity.prefs.getString(
                    HexUtil.buildString(new StringBuilder(),
                            AppConfig.keyPrefix, 5196),
                    StringDecoder.decode(5197))
                    .equals(StringDecoder.decode(5198))) {
                activity.tvNum4Button.setImageResource(R.drawable.num4_off);
            } else {
                activity.tvNum4Button.setImageResource(R.drawable.num4);
            }
        }
        // Returning false lets the view's normal touch and click handling continue.
        return false;
    }
}
