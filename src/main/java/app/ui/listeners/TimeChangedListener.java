/*
 * On every picker change, stores the time as minutes since midnight in AppConfig.timeMinutes and
 * commits it to prefs; for 7:30 that gives 7 * 60 + 30 = 450.
 */
package app.ui.listeners;

import android.widget.TimePicker;

import com.syrorel.usleepcloud.MainActivity;

public class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    public TimeChangedListener(MainActivity activity) {}

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        AppConfig.timeMinutes = hourOfDay * 60 + minute;
        MainActivity.prefs.edit().putInt(app.res.StringDecoder.decode(3231), AppConfig.timeMinutes).commit();
    }
}
