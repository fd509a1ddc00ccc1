package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;
import app.util.LogBuilder;

public class AboutLongClickListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public AboutLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true so the long press is consumed and no ordinary click follows it.
        LogBuilder.appendAndShow(new StringBuilder(), MainActivity.keyPrefix, 4736, activity);
        return true;
    }
}
