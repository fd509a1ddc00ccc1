/*
 * Click listener that calls switchMode(4) on the MainActivity it was constructed with, every time
 * its view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * 切换到第 4 个标签页
 *
 */
public class TabClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public TabClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchMode(4);
    }
}
