package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * Opens the sleep illustration page in place of the sleep chart page.
 */
public class IllustrateClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public IllustrateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentLayout.removeAllViews();
        activity.contentLayout.addView(activity.sleepIllustrateView);
    }
}
