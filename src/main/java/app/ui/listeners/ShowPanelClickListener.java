package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ShowPanelClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShowPanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.panelOverlay.setVisibility(View.VISIBLE);
        // Removing first stops repeat clicks from re-adding panelContent. Android rejects adding a
        // view that already has a parent.
        this.activity.panelContainer.removeAllViews();
        this.activity.panelContainer.addView(this.activity.panelContent);
    }
}
