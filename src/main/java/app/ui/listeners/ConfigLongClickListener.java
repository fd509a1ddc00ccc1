package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;
import app.util.LogBuilder;

public class ConfigLongClickListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public ConfigLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true so the long press is consumed and no ordinary click follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        LogBuilder.appendAndShow(new StringBuilder(), MainActivity.keyPrefix, 4555, activity);
        return true;
    }
}
