/*
 * Long-click listener that passes a new StringBuilder, the shared key prefix, a fixed number and
 * the activity to HexUtil.appendAndShow.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

/**
 * 长按监听器，交由 HexUtil 处理并消费该事件。
 */
public class LongPressListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public LongPressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 3840, activity);
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
