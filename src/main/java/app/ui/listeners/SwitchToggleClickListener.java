/*
 * Toggles lightModeButton between its off and on images according to a stored preference, and
 * saves the new state through HexUtil.saveValue.
 */
package app.ui.listeners;

import android.view.View;

import app.res.StringDecoder;
import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class SwitchToggleClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SwitchToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each branch reads the preference again with its own key and default. If neither
        // comparison matches, the image and the stored value stay unchanged.
        if(MainActivity.prefs.getString(StringDecoder.decode(5088), StringDecoder.decode(5089)).equals(StringDecoder.decode(5090)))
        {
            activity.lightModeButton.setImageResource(R.drawable.switch_off);
            // Passes 5092, a new editor from prefs.edit() and the decoded value to
            // HexUtil.saveValue.
            HexUtil.saveValue( 5092, MainActivity.prefs.edit(), StringDecoder.decode(5091));
        }
        else if(MainActivity.prefs.getString(StringDecoder.decode(5093), StringDecoder.decode(5094)).equals(StringDecoder.decode(5095)))
        {
            activity.lightModeButton.setImageResource(R.drawable.switch_on);
            // Same as the other branch, with 5097 and decode(5096).
            HexUtil.saveValue( 5097, MainActivity.prefs.edit(), StringDecoder.decode(5096));
        }
    }
}
