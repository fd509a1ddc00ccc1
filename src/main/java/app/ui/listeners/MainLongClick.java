/*
 * Long-click handler that passes id 4523 and the activity to HexUtil.appendAndShow. Returning true
 * consumes the long press, so no regular click follows.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class MainLongClick implements View.OnLongClickListener {
    private final MainActivity activity;

    public MainLongClick(MainActivity activity) { this.activity = activity; }

    public boolean onLongClick(View view) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 4523, activity);
        return true;
    }
}
