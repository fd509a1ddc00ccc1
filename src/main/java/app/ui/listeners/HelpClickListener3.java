/*
 * On click, passes a new StringBuilder, AppConfig.keyPrefix, the number 4266 and the activity to
 * HexUtil.appendAndReport; the listener holds no state but the activity.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class HelpClickListener3 implements View.OnClickListener {

    public final MainActivity activity;

    public HelpClickListener3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HexUtil.appendAndReport(
                new StringBuilder(),
                AppConfig.keyPrefix, 4266, activity
        );
    }
}
