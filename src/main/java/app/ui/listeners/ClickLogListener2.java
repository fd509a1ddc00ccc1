/*
 * On click, passes a new StringBuilder, AppConfig.keyPrefix, the number 5406 and the activity to
 * HexUtil.appendAndReport; the listener holds no state but the activity.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class ClickLogListener2 implements View.OnClickListener {

    public final MainActivity activity;

    public ClickLogListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HexUtil.appendAndReport(
                new StringBuilder(),
                AppConfig.keyPrefix, 5406, activity
        );
    }
}
