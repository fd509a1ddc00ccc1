package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.LogBuilder;

public class SettingsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards every click to LogBuilder.appendAndReport with key 147. The clicked view is not
     * used.
     */
    @Override
    public void onClick(View v) {
        LogBuilder.appendAndReport(new StringBuilder(), MainActivity.keyPrefix, 147, activity);
    }

}
