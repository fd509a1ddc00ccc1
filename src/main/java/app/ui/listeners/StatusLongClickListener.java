/*
 * Long-press handler that gives HexUtil.appendAndShow a new StringBuilder, AppConfig.keyPrefix,
 * the number 4665 and its MainActivity.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class StatusLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public StatusLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 4665, this.activity);
        // True consumes the long press, so no click follows it.
        return true;
    }
}
