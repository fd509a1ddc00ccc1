/*
 * Swaps tvNum1Button's image for touch feedback: the pressed image on down, and on up or cancel
 * either num1_off or num1, depending on a stored preference.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.res.StringDecoder;
import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class Num1TouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public Num1TouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            activity.tvNum1Button.setImageResource(R.drawable.num1_press);
        }
        else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            // The key is built by HexUtil.buildString from AppConfig.keyPrefix and 4742,
            // decode(4743) is the default when the key is unset, and a match against decode(4744)
            // selects the off image.
            if(MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4742), StringDecoder.decode(4743)).equals(StringDecoder.decode(4744)))
            {
                activity.tvNum1Button.setImageResource(R.drawable.num1_off);
            }
            else
            {
                activity.tvNum1Button.setImageResource(R.drawable.num1);
            }
        }
        // Returning false leaves the event unconsumed, so click handling on the view still runs.
        return false;
    }
}
