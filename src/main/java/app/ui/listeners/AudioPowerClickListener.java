/*
 * Click handler that passes a new StringBuilder, AppConfig.keyPrefix, entry 4344 and the activity
 * to HexUtil.appendAndReport.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class AudioPowerClickListener implements android.view.View.OnClickListener {
    public final MainActivity activity;

    public AudioPowerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 4344, activity);
    }
}
