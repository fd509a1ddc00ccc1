/*
 * Shows the pressed num3 drawable on the activity's button at touch down. On release or cancel it
 * picks the off or normal drawable from a saved preference.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;
import app.util.HexUtil;

import static app.res.StringDecoder.decode;

public class ButtonPressImageListener implements View.OnTouchListener {

    public final MainActivity activity;

    public ButtonPressImageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.tvNum3Button.setImageResource(R.drawable.num3_press);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // 松开时按保存的状态恢复图标
            if (MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4362), decode(4363)).equals(decode(4364))) {
                // The off image is used only when the stored string equals the decoded comparison
                // value. A missing key falls back to the decoded default before the comparison.
                activity.tvNum3Button.setImageResource(R.drawable.num3_off);
            } else {
                activity.tvNum3Button.setImageResource(R.drawable.num3);
            }
        } else {
            return false;
        }
        // Returning false leaves the event unconsumed, so other touch and click handling on the
        // view still runs.
        return false;
    }
}
