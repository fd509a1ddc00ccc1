/*
 * On long press, calls HexUtil.appendAndShow with a new StringBuilder, the shared
 * AppConfig.keyPrefix, the fixed index 3834 and the activity, then returns true so the press is
 * consumed.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class AlarmLongClickListener2 implements View.OnLongClickListener {
    public final MainActivity activity;

    public AlarmLongClickListener2(MainActivity activity) { this.activity = activity; }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 3834, activity);
        return true;
    }
}
