package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;
import app.util.LogBuilder;

/**
 * Returning true consumes the long press, so no click fires afterwards.
 */
public class MainLongClickListener2 implements View.OnLongClickListener {
    public final MainActivity activity;
    public MainLongClickListener2(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View v) {
        LogBuilder.appendAndShow(new StringBuilder(), MainActivity.keyPrefix, 4343, activity);
        return true;
    }
}
