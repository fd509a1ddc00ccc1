package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.LogBuilder;

/**
 * 长按监听器，交由 LogBuilder 处理并消费该事件。
 */
public class LongPressListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public LongPressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        LogBuilder.showPage(new StringBuilder(), MainActivity.logPrefix, 3840, activity);
        return true;
    }
}
