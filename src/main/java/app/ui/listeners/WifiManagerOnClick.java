/*
 * Each click passes a fresh StringBuilder, AppConfig.keyPrefix and index 3318 to
 * HexUtil.appendAndReport, the same call StartActionClickListener makes with 5233.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class WifiManagerOnClick implements View.OnClickListener {
    public final MainActivity activity;

    public WifiManagerOnClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 3318, activity);
    }
}
