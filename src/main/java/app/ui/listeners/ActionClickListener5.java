/*
 * Each click passes a new empty StringBuilder, AppConfig.keyPrefix, the number 3541 and the
 * activity to HexUtil.appendAndReport; the listener holds nothing but the activity reference.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class ActionClickListener5 implements View.OnClickListener {
    public final MainActivity activity;

    public ActionClickListener5(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = this.activity;
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 3541, activity);
    }
}
