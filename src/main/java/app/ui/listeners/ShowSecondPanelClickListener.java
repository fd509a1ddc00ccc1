/*
 * Shows aboutView in contentFrame and sets the activity's alarmKey to decode(4486).
 */
package app.ui.listeners;

import android.view.View;

import app.res.StringDecoder;
import com.syrorel.usleepcloud.MainActivity;

public class ShowSecondPanelClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShowSecondPanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Removing children first matters if aboutView is already inside contentFrame, because
        // addView throws for a view that still has a parent.
        this.activity.contentFrame.removeAllViews();
        this.activity.contentFrame.addView(this.activity.aboutView);
        this.activity.alarmKey = StringDecoder.decode(4486);
    }
}
