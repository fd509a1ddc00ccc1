/*
 * Handles a long press by passing a new StringBuilder, AppConfig.keyPrefix, the code 4555 and the
 * activity to HexUtil.appendAndShow, then consumes the press.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;
import app.util.HexUtil;

public class ConfigLongClickListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public ConfigLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 4555, activity);
        return true;
    }
}
