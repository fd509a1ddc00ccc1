package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.BRE_WiFi_Setting_Activity;

public class WifiSettingCancelListener implements View.OnClickListener {
	public final BRE_WiFi_Setting_Activity activity;

	public WifiSettingCancelListener(BRE_WiFi_Setting_Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clearing keepRunning ends the WifiConnectionThread polling loop. wifiSettingActive is reset
		// before the screen closes.
		activity.keepRunning = false;
		AppConfig.wifiSettingActive = false;
		activity.finish();
	}
}
