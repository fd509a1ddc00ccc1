/*
 * On click, sets the main activity's socketSwitchButton to its on or off image according to stored
 * preference strings, saving a value and sending a payload with each change. The state is read
 * from the static MainActivity.prefs and written through HexUtil.saveValue; every key is the
 * shared prefix plus a decoded index.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

public class SwitchToggleClickListener4 implements View.OnClickListener
{
    public final MainActivity mainActivity;

    public SwitchToggleClickListener4(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v)
    {
        // All work is skipped when this gating preference equals the decoded value; an unset key
        // falls back to the decoded default.
        if (!MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4267), StringDecoder.decode(4268)).equals(StringDecoder.decode(4269)))
        {
            // The two branches test preferences built from separate indices; when neither matches,
            // nothing is saved, shown or sent.
            if (MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4270), StringDecoder.decode(4271)).equals(StringDecoder.decode(4272)))
            {
                // The value for index 4274 is stored under the prefix plus index 4273, and that
                // save runs before the image and the payload.
                HexUtil.saveValue(4274, MainActivity.prefs.edit(), HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4273));
                mainActivity.socketSwitchButton.setImageResource(R.drawable.switch_on);
                // The second argument 6 is the same in both branches; only the decoded payload
                // differs.
                mainActivity.sendPayload(StringDecoder.decode(4275), 6);
            }
            else if (MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4276), StringDecoder.decode(4277)).equals(StringDecoder.decode(4278)))
            {
                HexUtil.saveValue(4280, MainActivity.prefs.edit(), HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4279));
                mainActivity.socketSwitchButton.setImageResource(R.drawable.switch_off);
                mainActivity.sendPayload(StringDecoder.decode(4281), 6);
            }
        }
    }
}
