/*
 * On click, calls HexUtil.appendAndReport with a new StringBuilder, the shared
 * AppConfig.keyPrefix, the fixed index 4557 and the activity; nothing else is read or changed
 * here.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class ModeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ModeClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 4557, activity);
    }
}
