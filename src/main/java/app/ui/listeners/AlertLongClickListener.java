/*
 * Long-click handler that passes a fresh StringBuilder, AppConfig.keyPrefix, the number 4000 and
 * the activity to HexUtil.appendAndShow.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class AlertLongClickListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public AlertLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 4000, this.activity);
        // Returning true consumes the long click, so Android does not also fire a normal click.
        return true;
    }
}
