/*
 * Every click calls the static MainActivity.showAlarm with the value of AppConfig.currentOption at
 * click time.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class OptionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OptionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showAlarm(AppConfig.currentOption);
    }


}
