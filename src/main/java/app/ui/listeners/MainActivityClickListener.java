package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

/**
 * Forwards every click to HexUtil.appendAndReport with key 3339. The clicked view is not used.
 */
public class MainActivityClickListener implements View.OnClickListener{

    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 3339, activity);
    }

}
