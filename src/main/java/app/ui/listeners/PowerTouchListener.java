/*
 * Gives the power button press feedback. It shows the pressed image on touch down, and on lift or
 * cancel shows one of two resting images chosen by a stored preference.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

public class PowerTouchListener implements View.OnTouchListener {
        public final MainActivity activity;

        public PowerTouchListener(MainActivity context) {
            this.activity = context;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 按下按键要做的事
                activity.airconPowerOffButton.setImageResource(R.drawable.power_press);
            }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // 放开按键要做的事
                if(MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 2770),StringDecoder.decode(2771)).equals(StringDecoder.decode(2772))){
                    // When the stored value under the key built from AppConfig.keyPrefix and 2770,
                    // or the decoded default if absent, equals the compared string,
                    // lighting_power_off is shown. Otherwise power_off is shown.
                    activity.airconPowerOffButton.setImageResource(R.drawable.lighting_power_off);
                } else {
                    activity.airconPowerOffButton.setImageResource(R.drawable.power_off);
                }
            }
            // Returning false leaves the touch unconsumed, so the button's click handling still
            // runs after this feedback.
            return false;
        }
    }
