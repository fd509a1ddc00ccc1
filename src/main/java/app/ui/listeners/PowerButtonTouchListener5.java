package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;
import app.res.StringDecoder;

/**
 * 开关机
 *
 */
public class PowerButtonTouchListener5 implements View.OnTouchListener {
    public final MainActivity activity;

    public PowerButtonTouchListener5(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The pressed image is shown on down. On up or cancel, the stored preference string picks
     * between the lighting and plain power-on images. Other actions change nothing, and false is
     * always returned, so the event keeps propagating.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.airconPowerButton.setImageResource(R.drawable.power_press);
        } else {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                String string = MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 5073), StringDecoder.decode(5074));
                if (string.equals(StringDecoder.decode(5075))) {
                    activity.airconPowerButton.setImageResource(R.drawable.lighting_power_on);
                } else {
                    activity.airconPowerButton.setImageResource(R.drawable.power_on);
                }
            } else {
                return false;
            }
        }
        return false;
    }
}
