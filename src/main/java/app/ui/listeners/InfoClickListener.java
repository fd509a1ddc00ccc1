/*
 * Each tap passes a new StringBuilder, AppConfig.keyPrefix, the code 3906 and the activity to
 * HexUtil.appendAndReport.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;
import app.util.HexUtil;

public class InfoClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public InfoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 3906, activity);
    }
}
