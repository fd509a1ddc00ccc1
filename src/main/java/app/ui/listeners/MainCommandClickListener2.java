package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class MainCommandClickListener2 implements View.OnClickListener {
    public MainCommandClickListener2(MainActivity activity_Main) {
        activity = activity_Main;
    }

    public final MainActivity activity;

    @Override
    public void onClick(View v) {
        // Each click passes a fresh StringBuilder, keyPrefix and index 2857 to
        // HexUtil.appendAndReport.
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 2857, activity);
    }
}
