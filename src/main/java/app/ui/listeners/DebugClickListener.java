/*
 * Click listener that passes a new StringBuilder, the shared key prefix, a fixed number and the
 * activity to HexUtil.appendAndReport, which does all the work.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

/**
 * 点击后交由 HexUtil 处理的监听器。
 */
public class DebugClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DebugClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 3639, activity);
    }
}
