/*
 * Press feedback for MainActivity.tvPowerButton: power_press shows while the finger is down, and
 * release or cancel picks n_l_power or power from a stored preference.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.res.StringDecoder;
import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class PowerButtonTouchListener2 implements View.OnTouchListener {
    public final MainActivity activity;

    public PowerButtonTouchListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Shows the pressed image on down; up or cancel restores it, other actions leave it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.tvPowerButton.setImageResource(R.drawable.power_press);
        } else {
            if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            // The key comes from HexUtil.buildString with keyPrefix and 4641; decode(4642) is the
            // fallback when the key is unset, and only a match with decode(4643) picks n_l_power.
            String n_l_power_last = MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4641), StringDecoder.decode(4642));
            if (n_l_power_last.equals(StringDecoder.decode(4643))) {
                this.activity.tvPowerButton.setImageResource(R.drawable.n_l_power);
            } else {
                this.activity.tvPowerButton.setImageResource(R.drawable.power);
            }
        }
        // False on every path leaves the event to the view's own handling.
        return false;
    }
}
