/*
 * Click handler whose only work is asking the held main activity to switch to mode 1.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ModeOneClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ModeOneClickListener(MainActivity activity_Main) {
        activity = activity_Main;
    }

    @Override
    public void onClick(View v) {
        activity.switchMode(1);
    }
}
