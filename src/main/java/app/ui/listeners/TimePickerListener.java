/*
 * Keeps AppConfig.selectedMinutes equal to the picker's time as minutes since midnight.
 */
package app.ui.listeners;

import android.widget.TimePicker;

import com.syrorel.usleepcloud.MainActivity;

public class TimePickerListener implements TimePicker.OnTimeChangedListener {

    public final TimePicker picker;

    public TimePickerListener(MainActivity activity, TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute) {
        // getCurrentHour is 0..23, so the result runs 0..1439; 14:05 gives 14 × 60 + 5 = 845.
        AppConfig.selectedMinutes = (this.picker.getCurrentHour() * 60) + this.picker.getCurrentMinute();
    }
}
