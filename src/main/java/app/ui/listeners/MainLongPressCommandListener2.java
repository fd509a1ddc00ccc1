package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

public class MainLongPressCommandListener2 implements View.OnLongClickListener {
    public final MainActivity activity;

    public MainLongPressCommandListener2(MainActivity activity_Main) {
        activity = activity_Main;
    }

    @Override
    public boolean onLongClick(View v) {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 4522, activity);
        // Passes index 4522 to HexUtil.appendAndShow. Returning true consumes the long press,
        // so no click follows.
        return true;
    }
}
