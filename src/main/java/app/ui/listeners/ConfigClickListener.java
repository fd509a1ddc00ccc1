package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;
import app.util.LogBuilder;

public class ConfigClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public ConfigClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        LogBuilder.appendAndReport(new StringBuilder(), MainActivity.keyPrefix, 3327, activity);
    }
}
