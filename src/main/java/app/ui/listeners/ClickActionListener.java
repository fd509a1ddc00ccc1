/*
 * Click handler that calls HexUtil.appendAndReport with a fresh StringBuilder,
 * AppConfig.keyPrefix, the number 3888 and the activity.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class ClickActionListener implements View.OnClickListener {

    public final MainActivity activity;

    public ClickActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 3888, this.activity);
    }
}
