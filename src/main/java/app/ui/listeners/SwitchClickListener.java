/*
 * Click handler that turns airconModeSwitch off or on according to a stored state, updating its
 * image and saving through HexUtil.saveValue.
 */
package app.ui.listeners;

import android.view.View;

import app.res.StringDecoder;
import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class SwitchClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SwitchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A match with decode(4631) sets the switch_off image and saves one value; no other state
        // changes on this path.
        String music_switch_state = MainActivity.prefs.getString(StringDecoder.decode(4629), StringDecoder.decode(4630));
        if (music_switch_state.equals(StringDecoder.decode(4631))) {
            this.activity.airconModeSwitch.setImageResource(R.drawable.switch_off);
            HexUtil.saveValue(4633, MainActivity.prefs.edit(), StringDecoder.decode(4632));
        } else if (MainActivity.prefs.getString(StringDecoder.decode(4634), StringDecoder.decode(4635)).equals(StringDecoder.decode(4636))) {
            // Reached when the first check fails and a second read, with its own key and default,
            // matches decode(4636); it sets airconModeSwitch on, heaterModeSwitch off, saves both
            // and marks switchChanged. If neither check matches, the click changes nothing.
            this.activity.airconModeSwitch.setImageResource(R.drawable.switch_on);
            HexUtil.saveValue(4638, MainActivity.prefs.edit(), StringDecoder.decode(4637));
            this.activity.heaterModeSwitch.setImageResource(R.drawable.switch_off);
            HexUtil.saveValue(4640, MainActivity.prefs.edit(), StringDecoder.decode(4639));
            this.activity.switchChanged = true;
        }
    }
}
