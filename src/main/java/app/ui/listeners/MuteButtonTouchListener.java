/*
 * Press feedback for MainActivity.audioMuteButton: mute_press shows while the finger is down, and
 * release or cancel picks mute_off or mute from a stored preference.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.res.StringDecoder;
import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class MuteButtonTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public MuteButtonTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Shows the pressed image on down; up or cancel restores it, other actions leave it.
            this.activity.audioMuteButton.setImageResource(R.drawable.mute_press);
        } else {
            if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            // The key comes from HexUtil.buildString with keyPrefix and 3873; decode(3874) is the
            // fallback when the key is unset, and only a match with decode(3875) picks mute_off.
            String mute_last = MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 3873), StringDecoder.decode(3874));
            if (mute_last.equals(StringDecoder.decode(3875))) {
                this.activity.audioMuteButton.setImageResource(R.drawable.mute_off);
            } else {
                this.activity.audioMuteButton.setImageResource(R.drawable.mute);
            }
        }
        // False on every path leaves the event to the view's own handling.
        return false;
    }
}
