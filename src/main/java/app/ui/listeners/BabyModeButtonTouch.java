/*
 * Gives midButton a pressed image on touch down. On release or cancel it picks between two images
 * based on a stored preference string. It returns false in every case, so the view's own click
 * handling still runs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

public class BabyModeButtonTouch implements View.OnTouchListener {
    private final MainActivity activity;

    public BabyModeButtonTouch(MainActivity activity) { this.activity = activity; }


    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.midButton.setImageResource(R.drawable.babymode_press);
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The key is built from AppConfig.keyPrefix and id 4414, with the decoded 4415 as
            // default. An exact match with the decoded 4416 selects the mommode_off image.
            if(MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4414), StringDecoder.decode(4415)).equals(StringDecoder.decode(4416))) {
                activity.midButton.setImageResource(R.drawable.mommode_off);
            } else {
                activity.midButton.setImageResource(R.drawable.babymode);
            }
        } else {
            return false;
        }
        return false;

    }
}
