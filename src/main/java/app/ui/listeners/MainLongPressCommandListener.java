/*
 * A long press hands a fresh StringBuilder, keyPrefix, index 59 and the activity to
 * HexUtil.appendAndShow.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class MainLongPressCommandListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public MainLongPressCommandListener(MainActivity activity_Main) {
        activity = activity_Main;
    }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 59, activity);
        // Returning true consumes the long press, so no click follows.
        return true;
    }
}
