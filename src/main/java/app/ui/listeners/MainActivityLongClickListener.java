/*
 * Sends each long press on the registered view to HexUtil.appendAndShow, with key 2964 and the
 * activity.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class MainActivityLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public MainActivityLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 2964, activity);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
