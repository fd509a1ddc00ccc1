/*
 * On long click, passes a new StringBuilder, AppConfig.keyPrefix, 3491 and the activity to
 * HexUtil.appendAndShow. It then returns true, so the long press is consumed and no ordinary click
 * follows.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class LongClickLogListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public LongClickLogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(
                new StringBuilder(),
                AppConfig.keyPrefix, 3491, activity
        );
        return true;
    }
}
