/*
 * Swaps tvNum0Button's image for touch feedback: the pressed image on down, and on up or cancel
 * either num0_off or num0, depending on a stored preference.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.res.StringDecoder;
import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class Num0TouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public Num0TouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            activity.tvNum0Button.setImageResource(R.drawable.num0_press);

        }
        else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            // The key is built by HexUtil.buildString from AppConfig.keyPrefix and 4655,
            // decode(4656) is the default when the key is unset, and a match against decode(4657)
            // selects the off image.
            if(MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4655), StringDecoder.decode(4656)).equals(StringDecoder.decode(4657)))
            {
                activity.tvNum0Button.setImageResource(R.drawable.num0_off);
            }
            else
            {
                activity.tvNum0Button.setImageResource(R.drawable.num0);
            }
        }
        // Returning false leaves the event unconsumed, so click handling on the view still runs.
        return false;
    }
}
