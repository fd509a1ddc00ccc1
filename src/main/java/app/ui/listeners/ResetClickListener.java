/*
 * On click, calls HexUtil.appendAndReport with a new StringBuilder, the shared
 * AppConfig.keyPrefix, the fixed index 3265 and the activity; no other state is touched here.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class ResetClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ResetClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 3265, activity);
    }
}
