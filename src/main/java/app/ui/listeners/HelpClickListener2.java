/*
 * Forwards a click to HexUtil.appendAndReport, passing a new StringBuilder, AppConfig.keyPrefix,
 * the number 2871 and the stored activity.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class HelpClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public HelpClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 2871, activity);
    }
}
