/*
 * Background thread that waits for the device to join one particular Wi-Fi network and then moves
 * from the first Wi-Fi setup screen to the second. After an initial 2-second sleep, it polls
 * WifiManager.getConnectionInfo every 2 seconds while activity.keepRunning is true, storing the
 * result in activity.wifiInfo. On a match it starts BRE_WiFi_Setting_Second_Activity and finishes
 * the first screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Message;

import com.syrorel.usleepcloud.BRE_WiFi_Setting_Activity;
import com.syrorel.usleepcloud.BRE_WiFi_Setting_Second_Activity;

import app.res.StringDecoder;

public class WifiConnectionThread extends Thread {
	public final BRE_WiFi_Setting_Activity activity;
	public final WifiManager wifiManager;
	public WifiConnectionThread(BRE_WiFi_Setting_Activity activity, WifiManager wifiManager) {
		super();
		this.activity = activity;
		this.wifiManager = wifiManager;
	}

	public void run() {
		try {
			sleep(2000);
		} catch (Exception e) {
		}

		boolean isConnect = false;
		new Message();

		// keepRunning is checked on every pass, so clearing it stops polling once the current
		// sleep ends.
		while (activity.keepRunning) {
			activity.wifiInfo = wifiManager.getConnectionInfo();

			StringDecoder.decode(4561);
			// getSSID 返回的名称被双引号包裹，去掉首尾字符后再比较
			String ssidString = activity.wifiInfo.getSSID();
			String trueSSID = ssidString.substring(1, ssidString.length() - 1);

			if (trueSSID.equals(StringDecoder.decode(4562))) {
				isConnect = true;
				break;
			} else {
				isConnect = false;
			}

			try {
				sleep(2000);
			} catch (Exception e) {
			}
		}

		// If the loop ended because keepRunning was cleared, nothing is started.
		if (isConnect) {
			Intent intent = new Intent();
			intent.setClass(activity, BRE_WiFi_Setting_Second_Activity.class);
			activity.startActivity(intent);
		
			activity.finish();
			
		}
	}
}
