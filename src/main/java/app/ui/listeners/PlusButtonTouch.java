/*
 * Gives audioVolumeUpButton a pressed image on touch down. On release or cancel it picks between
 * two images based on a stored preference string. It returns false in every case, so click
 * handling still runs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

public class PlusButtonTouch implements View.OnTouchListener {
    private final MainActivity activity;

    public PlusButtonTouch(MainActivity activity) { this.activity = activity; }


    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.audioVolumeUpButton.setImageResource(R.drawable.plus_press);
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The key comes from keyPrefix with id 4002, and the default from 4003. An exact match
            // with the decoded 4004 selects plus_off.
            if(MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4002), StringDecoder.decode(4003)).equals(StringDecoder.decode(4004))) {
                activity.audioVolumeUpButton.setImageResource(R.drawable.plus_off);
            } else {
                activity.audioVolumeUpButton.setImageResource(R.drawable.plus);
            }
        } else {
            return false;
        }
        return false;

    }
}
