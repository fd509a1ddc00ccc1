/*
 * Long-click handler that passes id 4055 and the activity to HexUtil.appendAndShow. Returning true
 * consumes the press, so no click follows.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class SecondLongClick implements View.OnLongClickListener {
    private final MainActivity activity;

    public SecondLongClick(MainActivity activity) { this.activity = activity; }

    public boolean onLongClick(View view) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 4055, activity);
        return true;
    }
}
