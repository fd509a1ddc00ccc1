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
        // Removing first stops the content from being re-added while it already has this parent.
        this.activity.secondPanelContainer.removeAllViews();
        this.activity.secondPanelContainer.addView(this.activity.secondPanelContent);
        // Records which panel is now shown.
        this.activity.currentPanel = StringDecoder.decode(4486);
    }
}
