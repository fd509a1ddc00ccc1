/*
 * Decrements the shared hour counter in AppConfig, wrapping from below 0 to 23, then refreshes the
 * activity's hour display.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class HourDecrementClick implements View.OnClickListener {
    private final MainActivity activity;

    public HourDecrementClick(MainActivity activity) { this.activity = activity; }

    public void onClick(View view) {
        /**
         *  Time picker 's hour
         */
        --AppConfig.hourCounter;
        // Starting from 0, the counter becomes -1 and is reset to 23, which keeps it in 0..23 when
        // it starts there.
        if(AppConfig.hourCounter == -1) {
            AppConfig.hourCounter = 23;
        }

        MainActivity.updateHourDisplay(activity);
    }
}
