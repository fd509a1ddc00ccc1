package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.core.util.helper.Outline;

public class ActionLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public ActionLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it. The fixed number
     * 2963 is passed as is.
     */
    @Override
    public boolean onLongClick(View view) {
        Outline.handleKeyedLongClick(new StringBuilder(), MainActivity.keyPrefix, 2963, activity);
        return true;
    }
}
