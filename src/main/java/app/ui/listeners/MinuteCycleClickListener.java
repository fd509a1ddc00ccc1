/*
 * Advances the shared static minute setting by one on each tap, then refreshes the activity's hour
 * display.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class MinuteCycleClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MinuteCycleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 分钟值在 0..59 之间循环
        AppConfig.minute = (AppConfig.minute + 1) % 60;
        // After the wrap, where 59 becomes (59 + 1) % 60 = 0, the display is redrawn from the
        // updated static value.
        MainActivity.updateHourDisplay(activity);
    }

}
