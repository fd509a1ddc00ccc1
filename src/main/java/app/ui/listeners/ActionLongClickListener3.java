package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

/**
 * Long press on the air-con auto-direction key: learns the key that a click on it sends
 * (ClickTagListener, keyPrefix + entry 4412).
 */
public class ActionLongClickListener3 implements View.OnLongClickListener {

    public final MainActivity activity;

    public ActionLongClickListener3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 4412, activity);
        return true;
    }
}
