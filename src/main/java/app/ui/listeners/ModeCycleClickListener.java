/*
 * Steps the shared static AppConfig.hourCounter back by one hour on each click and then asks
 * MainActivity to redraw the hour display.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ModeCycleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ModeCycleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only exactly -1 wraps, so the counter must already be in 0..23; for example 0 becomes -1
        // and then 23.
        AppConfig.hourCounter -= 1;
        // wrap around from 0 to 23
        if(AppConfig.hourCounter == -1) {
            AppConfig.hourCounter = 23;
        }
        MainActivity.updateHourDisplay(activity);
    }
}
