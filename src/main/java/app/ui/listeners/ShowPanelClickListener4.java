/*
 * Click listener that opens the activity's hidden panel and its overlay on every click, using the
 * MainActivity it was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * 显示隐藏的界面
 *
 */
public class ShowPanelClickListener4 implements View.OnClickListener {
    public final MainActivity activity;

    public ShowPanelClickListener4(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Both views become visible before showAlarm receives AppConfig.panelData.
     */
    @Override
    public void onClick(View view) {
        activity.panelView.setVisibility(View.VISIBLE);
        activity.overlayView.setVisibility(View.VISIBLE);
        // panelData is read at click time, so whatever AppConfig holds then is what is shown.
        MainActivity.showAlarm(AppConfig.panelData);
    }
}
