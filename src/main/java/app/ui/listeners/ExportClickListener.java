/*
 * Tap handler tied to one MainActivity: each click calls HexUtil.appendAndReport with a newly made
 * StringBuilder, so nothing built on one tap carries into the next.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class ExportClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExportClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes keyPrefix and entry 2821 to HexUtil.appendAndReport along with the activity.
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 2821, this.activity);
    }
}
