package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ShowMainViewClick implements View.OnClickListener {
    private final MainActivity activity;

    public ShowMainViewClick(MainActivity activity) { this.activity = activity; }

    public void onClick(View view) {
        activity.subPageShown = false;
        // Clear first, because addView throws if mainView still has this container as its parent.
        activity.contentContainer.removeAllViews();
        activity.contentContainer.addView(activity.mainView);
    }
}
