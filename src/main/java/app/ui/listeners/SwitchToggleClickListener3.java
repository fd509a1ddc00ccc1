/*
 * Handles a click on the aircare power switch using stored preferences alone. Depending on their
 * values, it stores a new value, updates the button image and sends a payload through the
 * activity, always with 7 as the second argument.
 */
package app.ui.listeners;

import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;
import app.res.StringDecoder;
import app.util.HexUtil;

public class SwitchToggleClickListener3 implements View.OnClickListener {
    public final MainActivity activity;
    public SwitchToggleClickListener3(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // When this first preference equals its decoded comparison value, the click does nothing
        // at all.
        if (MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4721), StringDecoder.decode(4722)
                ).equals(StringDecoder.decode(4723))) {

        } else {
            // The second preference picks the branch. One match stores a value and shows switch_on
            // with one payload; the other stores another value and shows switch_off with another.
            // Any third value leaves everything unchanged.
            if (MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4724), StringDecoder.decode(4725)
                    ).equals(StringDecoder.decode(4726))) {
                HexUtil.saveValue(4728, MainActivity.prefs.edit(), HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4727));
                activity.aircarePowerButton.setImageResource(R.drawable.switch_on);
                activity.sendPayload(StringDecoder.decode(4729), 7);
            } else if (MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4730), StringDecoder.decode(4731)
                    ).equals(StringDecoder.decode(4732))) {
                HexUtil.saveValue(4734, MainActivity.prefs.edit(), HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4733));
                activity.aircarePowerButton.setImageResource(R.drawable.switch_off);
                activity.sendPayload(StringDecoder.decode(4735), 7);
            }
        }
    }
}
