/*
 * Click handler that lowers AppConfig.timerMinute by one and redraws it through
 * MainActivity.updateHourDisplay.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class MinuteDecrementClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MinuteDecrementClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConfig.timerMinute--;
        // Wraps below zero: 0 steps to 59, keeping a 0..59 value in range.
        if (AppConfig.timerMinute == -1) {
            AppConfig.timerMinute = 59;
        }
        MainActivity.updateHourDisplay(this.activity);
    }
}
