/*
 * Gives tvNum2Button a pressed image on touch down. On release or cancel it picks between two
 * images based on a stored preference string. It returns false in every case, so click handling
 * still runs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

public class Num2ButtonTouch implements View.OnTouchListener {
    private final MainActivity activity;

    public Num2ButtonTouch(MainActivity activity) { this.activity = activity; }


    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.tvNum2Button.setImageResource(R.drawable.num2_press);
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The key comes from keyPrefix with id 4645, and the default from 4646. When the
            // stored value equals the decoded 4647, the num2_off image is shown.
            if(MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4645), StringDecoder.decode(4646)).equals(StringDecoder.decode(4647))) {
                activity.tvNum2Button.setImageResource(R.drawable.num2_off);
            } else {
                activity.tvNum2Button.setImageResource(R.drawable.num2);
            }
        } else {
            return false;
        }
        return false;

    }
}
