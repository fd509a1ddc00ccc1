/*
 * On click, makes the main activity's panelLayout and panelView visible, then calls
 * MainActivity.showAlarm with AppConfig.secondaryPanelRequest, so both views are shown before that
 * call runs.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ShowSecondaryPanelClickListener implements View.OnClickListener
{
    public final MainActivity mainActivity;

    public ShowSecondaryPanelClickListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v)
    {
        mainActivity.panelLayout.setVisibility(View.VISIBLE);
        mainActivity.panelView.setVisibility(View.VISIBLE);
        MainActivity.showAlarm(AppConfig.secondaryPanelRequest);
    }
}
