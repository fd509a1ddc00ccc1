/*
 * Long-click handler that passes a fresh StringBuilder, AppConfig.keyPrefix, the number 5268 and
 * the activity to HexUtil.appendAndShow.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class TipLongClickListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public TipLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 5268, this.activity);
        // Returning true consumes the long click.
        return true;
    }
}
