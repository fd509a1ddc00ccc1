package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class StartActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StartActionClickListener(MainActivity activity_Main) {
        activity = activity_Main;
    }

    @Override
    public void onClick(View v) {
        // Each click passes a fresh StringBuilder, keyPrefix and index 5233 to
        // HexUtil.appendAndReport.
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 5233, activity);
    }
}
