package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;
import app.res.StringDecoder;

public class BabyModeTouchListener7 implements android.view.View.OnTouchListener {
    public final MainActivity activity;

    public BabyModeTouchListener7(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action codes 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP; cancel restores like up.
        // Move events leave the image as it is.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.airconModeButton.setImageResource(R.drawable.babymode_press);
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // the stored preference decides which idle image is restored
            if(MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4648),
                    StringDecoder.decode(4649)).equals(StringDecoder.decode(4650)))
            {
                activity.airconModeButton.setImageResource(R.drawable.mommode_off);
            } else {
                activity.airconModeButton.setImageResource(R.drawable.babymode);
            }
        }
        // Returning false lets the view's own click handling still see the event.
        return false;
    }
}
