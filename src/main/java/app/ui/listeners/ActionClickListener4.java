package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.core.util.helper.Outline;

public class ActionClickListener4 implements View.OnClickListener {
    public final MainActivity activity;

    public ActionClickListener4(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to Outline.handleKeyedClick with the shared keyPrefix and fixed number 4966, using
     * a fresh StringBuilder each click.
     */
    @Override
    public void onClick(View view) {
        Outline.handleKeyedClick(new StringBuilder(), MainActivity.keyPrefix, 4966, activity);
    }
}
