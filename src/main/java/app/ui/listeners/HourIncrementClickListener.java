/*
 * Click listener that advances the shared hour counter by one, wrapping 23 back to 0 through
 * modulo 24, and then has MainActivity refresh the hour display.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class HourIncrementClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public HourIncrementClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConfig.hourCounter = (AppConfig.hourCounter + 1) % 24;
        MainActivity.updateHourDisplay(activity);
    }
}
