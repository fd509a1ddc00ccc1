/*
 * Closes the Wi-Fi setting activity on click. It clears both the activity's searching flag and the
 * global AppConfig.wifiSettingActive flag before finish(), so code that checks either flag sees
 * the screen as inactive.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.BRE_WiFi_Setting_Second_Activity;

public class CloseActivityClickListener implements View.OnClickListener {

    public final BRE_WiFi_Setting_Second_Activity activity;

    public CloseActivityClickListener(BRE_WiFi_Setting_Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.searching = false;
        AppConfig.wifiSettingActive = false;
        this.activity.finish();
    }
}
