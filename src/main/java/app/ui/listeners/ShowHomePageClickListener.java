/*
 * Clears showingMainPage on each click. Only while stateUnknown is set does it replace
 * contentFrame's contents with homeView; in every other case the frame is left as it was.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ShowHomePageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShowHomePageClickListener(MainActivity activity_Main) {
        activity = activity_Main;
    }

    @Override
    public void onClick(View v) {
        activity.showingMainPage = false;
        if (activity.stateUnknown) {
            activity.contentFrame.removeAllViews();
            activity.contentFrame.addView(activity.homeView);
        } else if (!activity.onBed) {
            boolean offBed = activity.offBed;
        }
    }
}
