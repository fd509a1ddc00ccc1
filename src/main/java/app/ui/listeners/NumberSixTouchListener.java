/*
 * Gives the number-six button press feedback. It shows the pressed image on touch down, and on
 * lift or cancel shows one of two resting images chosen by a stored preference.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

public class NumberSixTouchListener implements View.OnTouchListener {
        public final MainActivity activity;

        public NumberSixTouchListener(MainActivity context) {
            this.activity = context;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 按下按键要做的事
                activity.tvNum6Button.setImageResource(R.drawable.num6_press);
            }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // 放开按键要做的事
                if(MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 3397),StringDecoder.decode(3398)).equals(StringDecoder.decode(3399))){
                    // When the stored value, or the decoded default if the key is missing, equals
                    // the compared string, the off image is shown; any other value restores num6.
                    activity.tvNum6Button.setImageResource(R.drawable.num6_off);
                }else{
                    activity.tvNum6Button.setImageResource(R.drawable.num6);
                }
            }
            // Returning false lets the button's own click handling still receive the touch.
            return false;
        }
    }
