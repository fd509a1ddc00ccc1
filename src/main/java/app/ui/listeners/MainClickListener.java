package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;
import app.util.HexUtil;

/**
 * Each click only passes the key prefix and code 3735 to HexUtil.appendAndReport.
 */
public class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 3735, activity);
    }
}
