/*
 * Toggles a stored on/off setting on each click and updates aircareModeSwitch to match. The
 * current preference value is compared with one decoded string; on a match, another decoded value
 * is saved through HexUtil.saveValue and the switch shows switch_on. Otherwise a second check may
 * save and show switch_off, and when neither check matches nothing changes.
 */
package app.ui.listeners;

import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

public class SwitchClickListener2 implements View.OnClickListener {
        public final MainActivity activity;

        public SwitchClickListener2(MainActivity context) {
            this.activity = context;
        }

        @Override
        public void onClick(View v) {
            String key = StringDecoder.decode(5258);
            String value = StringDecoder.decode(5259);
            // Each branch reads its key and default separately, then saves through
            // HexUtil.saveValue.
            if (MainActivity.prefs.getString(key, value).equals(StringDecoder.decode(5260))) {
                HexUtil.saveValue(5262, MainActivity.prefs.edit(), StringDecoder.decode(5261));
                activity.aircareModeSwitch.setImageResource(R.drawable.switch_on);
            } else if (MainActivity.prefs.getString(StringDecoder.decode(5263), StringDecoder.decode(5264)).equals(StringDecoder.decode(5265))) {
                HexUtil.saveValue(5267, MainActivity.prefs.edit(), StringDecoder.decode(5266));
                activity.aircareModeSwitch.setImageResource(R.drawable.switch_off);
            }
        }
    }
