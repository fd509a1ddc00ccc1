package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;
import app.res.StringDecoder;

/**
 * 按下和抬起时切换 num5 按钮的图片
 *
 */
public class Num5TouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public Num5TouchListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The pressed image is shown on down. On up or cancel, the image is restored according to the
     * stored preference string. Other actions leave the image unchanged, and false is always
     * returned, so the event keeps propagating.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.tvNum5Button.setImageResource(R.drawable.num5_press);
        } else {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                String string = MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 2683), StringDecoder.decode(2684));
                if (string.equals(StringDecoder.decode(2685))) {
                    activity.tvNum5Button.setImageResource(R.drawable.num5_off);
                } else {
                    activity.tvNum5Button.setImageResource(R.drawable.num5);
                }
            } else {
                return false;
            }
        }
        return false;
    }
}
