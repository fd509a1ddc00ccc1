/*
 * Click handler that passes a fresh builder, AppConfig.keyPrefix, id 4113 and the activity to
 * HexUtil.appendAndReport; it keeps no state.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class DebugLogClick implements View.OnClickListener {
    private final MainActivity activity;

    public DebugLogClick(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 4113, activity);
    }
}
