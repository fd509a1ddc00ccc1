/*
 * A click shows both the panel layout and the panel view, then passes the static
 * AppConfig.currentState, as read at click time, to MainActivity.showAlarm.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ShowPanelClickListener5 implements View.OnClickListener {
    public final MainActivity activity;
    public ShowPanelClickListener5(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.panelLayout.setVisibility(View.VISIBLE);
        activity.panelView.setVisibility(View.VISIBLE);
        MainActivity.showAlarm(AppConfig.currentState);
    }
}
