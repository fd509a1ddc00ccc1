/*
 * Sets the heater and aircon switch images from two stored preference strings, and saves new
 * values through HexUtil.saveValue.
 */
package app.ui.listeners;

import android.view.View;

import app.res.StringDecoder;
import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class SwitchToggleClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public SwitchToggleClickListener2(MainActivity activity_Main){
        activity = activity_Main;
    }

    @Override
    public void onClick(View v) {
        // The branches are checked in order. If decoded key 4184 holds decoded 4186, the heater
        // image turns off and one value is saved; otherwise the second test runs. If neither
        // matches, nothing changes.
        if (MainActivity.prefs.getString(StringDecoder.decode(4184), StringDecoder.decode(4185)).equals(StringDecoder.decode(4186))) {
            activity.heaterModeSwitch.setImageResource(R.drawable.switch_off);
            HexUtil.saveValue(4188, MainActivity.prefs.edit(), StringDecoder.decode(4187));
        } else if (MainActivity.prefs.getString(StringDecoder.decode(4189), StringDecoder.decode(4190)).equals(StringDecoder.decode(4191)))
        {
            activity.heaterModeSwitch.setImageResource(R.drawable.switch_on);
            HexUtil.saveValue(4193, MainActivity.prefs.edit(), StringDecoder.decode(4192));
            activity.airconModeSwitch.setImageResource(R.drawable.switch_off);
            HexUtil.saveValue(4195, MainActivity.prefs.edit(), StringDecoder.decode(4194));
            // switchChanged is set only in the branch that turns the heater image on and the
            // aircon image off.
            activity.switchChanged = true;
        }
    }

}
