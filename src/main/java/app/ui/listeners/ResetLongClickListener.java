/*
 * A long click passes a new StringBuilder, AppConfig.keyPrefix, 135 and the activity to
 * HexUtil.appendAndShow. It then returns true so the press is consumed and no click follows.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class ResetLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public ResetLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        MainActivity activity = this.activity;
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 135, activity);
        return true;
    }
}
