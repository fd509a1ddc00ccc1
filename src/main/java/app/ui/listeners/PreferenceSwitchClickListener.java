package app.ui.listeners;

import android.view.View;

import app.res.StringDecoder;
import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

/**
 * Coffee machine switch: flips between the two stored states the coffee page draws the switch
 * from, updating the image and the saved value together.
 */
public class PreferenceSwitchClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PreferenceSwitchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.prefs.getString(StringDecoder.decode(533), StringDecoder.decode(534)).equals(StringDecoder.decode(535))) {
            activity.coffeeSwitchButton.setImageResource(R.drawable.switch_off);
            HexUtil.saveValue(537, MainActivity.prefs.edit(), StringDecoder.decode(536));
        } else if (MainActivity.prefs.getString(StringDecoder.decode(538), StringDecoder.decode(539)).equals(StringDecoder.decode(540))) {
            activity.coffeeSwitchButton.setImageResource(R.drawable.switch_on);
            HexUtil.saveValue(542, MainActivity.prefs.edit(), StringDecoder.decode(541));
        }
    }
}
