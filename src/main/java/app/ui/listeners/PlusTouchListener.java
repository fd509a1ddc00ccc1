package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;
import app.res.StringDecoder;

public class PlusTouchListener implements android.view.View.OnTouchListener {
    public final MainActivity activity;

    public PlusTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP; cancel restores like up. Any other
        // action, such as move, leaves the current image in place.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.tvChannelUpButton.setImageResource(R.drawable.plus_press);
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // the stored preference decides which idle image is restored
            if(MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(),
                    AppConfig.keyPrefix, 3681), StringDecoder.decode(3682))
                    .equals(StringDecoder.decode(3683)))
            {
                activity.tvChannelUpButton.setImageResource(R.drawable.plus_off);
            } else {
                activity.tvChannelUpButton.setImageResource(R.drawable.plus);
            }
        }
        // Returning false keeps the event unconsumed, so the button's click listener still runs.
        return false;
    }
}
