/*
 * A long click passes a new StringBuilder, AppConfig.keyPrefix, 2740 and the activity to
 * HexUtil.appendAndShow. It then returns true so the press counts as handled and no ordinary click
 * follows it.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class ActionLongClickListener2 implements View.OnLongClickListener {
    public final MainActivity activity;

    public ActionLongClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        MainActivity activity = this.activity;
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 2740, activity);
        return true;
    }
}
