/*
 * Changes the volume-up button image to follow a touch. Down shows the pressed image. Up or cancel
 * shows either the off image or the normal one, depending on a stored preference string.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

public class PlusButtonTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public PlusButtonTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP. Any other action but cancel leaves
        // the image as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.tvVolumeUpButton.setImageResource(R.drawable.plus_press);
        } else if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
            return false;
        } else {
            // The key comes from HexUtil.buildString with AppConfig.keyPrefix and 5407, and
            // StringDecoder.decode(5408) is the default. The off image shows only when the stored
            // string equals StringDecoder.decode(5409).
            if (MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 5407), StringDecoder.decode(5408))
                    .equals(StringDecoder.decode(5409))) {
                activity.tvVolumeUpButton.setImageResource(R.drawable.plus_off);
            } else {
                activity.tvVolumeUpButton.setImageResource(R.drawable.plus);
            }
        }
        // Down is never consumed here, so later events of the gesture reach this listener only if
        // the view itself consumes the down, as a clickable view does.
        return false;
    }
}
