/*
 * Stores the picked time as minutes after midnight, so 7:30 becomes 450, both in AppConfig and in
 * preferences under the decoded key 51.
 */
package app.ui.listeners;

import android.widget.TimePicker;

import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

public class TimeChangeListener implements TimePicker.OnTimeChangedListener {

    @Override
    public void onTimeChanged(TimePicker picker, int hour, int minute) {
        AppConfig.pickedTimeMinutes = (hour * 60) + minute;
        MainActivity.prefs.edit().putInt(StringDecoder.decode(51), AppConfig.pickedTimeMinutes).commit();
    }

    public TimeChangeListener(MainActivity activity) {
    }
}
