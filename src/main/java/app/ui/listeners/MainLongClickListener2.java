/*
 * A long click hands a new StringBuilder, AppConfig.keyPrefix, the id 4343 and the activity to
 * HexUtil.appendAndShow; returning true consumes the press, so no click follows.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;
import app.util.HexUtil;

public class MainLongClickListener2 implements View.OnLongClickListener {
    public final MainActivity activity;
    public MainLongClickListener2(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 4343, activity);
        return true;
    }
}
