/*
 * Each click asks the activity to switch to mode 5; the listener keeps no state besides the
 * activity reference.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class SelectModeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public SelectModeClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.switchMode(5);
    }
}
