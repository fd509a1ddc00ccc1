/*
 * On click, passes the shared AppConfig.reloadOption value to the static MainActivity.showAlarm.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ReloadClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ReloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.showAlarm(AppConfig.reloadOption);
    }
}
