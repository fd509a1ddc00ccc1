/*
 * Touch listener that swaps the image on the activity's airconStrongButton to show press state. On
 * touch down it shows a pressed drawable; on release or cancel it picks one of two drawables from
 * a stored preference value.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

/**
 * 处理"宝宝模式"按钮的按下/抬起视觉反馈。
 */
public class BabyModeButtonTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public BabyModeButtonTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.airconStrongButton.setImageResource(R.drawable.babymode_press);
            // Returning false leaves the event unconsumed, so the button's own click handling
            // still runs.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            String key = HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4309);
            // The preference key is built from the shared key prefix. A missing entry falls back
            // to the decoded default, and a stored value equal to the compared string selects the
            // off image, otherwise the normal one.
            if (MainActivity.prefs.getString(key, StringDecoder.decode(4310)).equals(StringDecoder.decode(4311)))
                activity.airconStrongButton.setImageResource(R.drawable.mommode_off);
            else
                activity.airconStrongButton.setImageResource(R.drawable.babymode);
            return false;
        }
        return false;
    }
}
