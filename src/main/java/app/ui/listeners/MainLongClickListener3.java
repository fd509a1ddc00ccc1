/*
 * Handles a long press by passing a new StringBuilder, AppConfig.keyPrefix, the number 2451 and
 * the activity to HexUtil.appendAndShow.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class MainLongClickListener3 implements android.view.View.OnLongClickListener {
    public final MainActivity activity;

    public MainLongClickListener3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 2451, activity);
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }
}
