/*
 * Long-press listener that hands a fresh StringBuilder, the shared AppConfig.keyPrefix, the fixed
 * number 2963 and its activity to HexUtil.appendAndShow.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class ActionLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public ActionLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 2963, activity);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
