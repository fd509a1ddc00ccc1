/*
 * Steps the shared AppConfig.minute back by one on click, then calls
 * MainActivity.updateHourDisplay with the activity.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class MinuteDecrementListener implements View.OnClickListener {

    public final MainActivity activity;

    public MinuteDecrementListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConfig.minute --;
        // Wraps below zero, so 0 becomes 59; no hour value is changed here.
        if(AppConfig.minute == -1)
            AppConfig.minute = 59;
        MainActivity.updateHourDisplay(this.activity);
    }
}
