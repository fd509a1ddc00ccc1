package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class ActionClickListener4 implements View.OnClickListener {
    public final MainActivity activity;

    public ActionClickListener4(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to HexUtil.appendAndReport with the shared keyPrefix and fixed number 4966, using
     * a fresh StringBuilder each click.
     */
    @Override
    public void onClick(View view) {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 4966, activity);
    }
}
