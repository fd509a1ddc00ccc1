package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class HourIncrementClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public HourIncrementClickListener2(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Wraps within 0..23, so 23 becomes 0; updateHourDisplay runs only after the field changes.
        AppConfig.selectedHour = (AppConfig.selectedHour + 1) % 24;
        MainActivity.updateHourDisplay(activity);
    }
}
