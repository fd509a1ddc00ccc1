/*
 * Tap handler tied to one MainActivity: each click calls HexUtil.appendAndReport with a newly made
 * StringBuilder, so nothing built on one tap carries into the next.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class ActionClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public ActionClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes keyPrefix and entry 5142 to HexUtil.appendAndReport along with the activity.
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 5142, this.activity);
    }
}
