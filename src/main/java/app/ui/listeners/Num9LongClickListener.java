/*
 * A long press passes a fresh StringBuilder, keyPrefix and index 4965 to HexUtil.appendAndShow.
 * Returning true marks the long press handled, so no click follows it.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class Num9LongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public Num9LongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 4965, activity);
        return true;
    }
}
