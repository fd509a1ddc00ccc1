package app.ui.listeners;

import android.view.View;

import app.res.StringDecoder;
import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

/**
 * Audio mode switch: flips the stored mode that the audio page draws the switch from (entry 585
 * compared with 587) and redraws the switch.
 */
public class AudioModeClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public AudioModeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.prefs.getString(StringDecoder.decode(585), StringDecoder.decode(586)).equals(StringDecoder.decode(587))) {
            activity.audioModeButton.setImageResource(R.drawable.switch_off);
            HexUtil.saveValue(584, MainActivity.prefs.edit(), StringDecoder.decode(585));
        } else {
            activity.audioModeButton.setImageResource(R.drawable.switch_on);
            HexUtil.saveValue(587, MainActivity.prefs.edit(), StringDecoder.decode(585));
        }
    }
}
