/*
 * On long press, calls HexUtil.appendAndShow with a new StringBuilder, AppConfig.keyPrefix, the
 * fixed index 4361 and the activity; returning true consumes the press, so no ordinary click
 * follows.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class PowerLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public PowerLongClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 4361, activity);
        return true;
    }
}
