/*
 * Long-click handler that passes a fresh StringBuilder, AppConfig.keyPrefix, the number 3575 and
 * the activity to HexUtil.appendAndShow.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class InfoLongClickListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public InfoLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 3575, this.activity);
        // Returning true consumes the long click, so no normal click follows.
        return true;
    }
}
