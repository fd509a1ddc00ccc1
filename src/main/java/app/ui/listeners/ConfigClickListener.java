/*
 * Each click only hands a new StringBuilder, AppConfig.keyPrefix, the id 3327 and the activity to
 * HexUtil.appendAndReport, which does all the work.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;
import app.util.HexUtil;

public class ConfigClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public ConfigClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 3327, activity);
    }
}
