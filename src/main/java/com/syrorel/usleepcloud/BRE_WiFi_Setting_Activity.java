/*
 * Shows a sub-layout with a cancel button, marks AppConfig.wifiSettingActive true, turns Wi-Fi on
 * and starts a WifiConnectionThread with this activity and the WifiManager. Pressing back clears
 * keepRunning and the AppConfig flag and finishes the screen.
 */
package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.ui.listeners.AppConfig;
import app.ui.listeners.WifiConnectionThread;
import app.ui.listeners.WifiSettingCancelListener;
import app.res.StringDecoder;

import com.huijia.health12.R;

public class BRE_WiFi_Setting_Activity extends Activity {
	
	public FrameLayout myFrameLayout;
	public View mView;
	public WifiInfo wifiInfo;
	public Button cancelbtn;
	
	/**
	 * Public flag that starts true; in this class only the back key sets it to false.
	 */
	public boolean keepRunning = true;	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bre_wifi_setting);
		
		myFrameLayout=(FrameLayout) findViewById(R.id.myFrameLayout);
		// Set before the connection thread starts, so the flag is already true while that thread
		// runs.
		AppConfig.wifiSettingActive =true;
    	mView = View.inflate(this, R.layout.bre_wifi_setting_sub1, null);  
        myFrameLayout.addView(mView);
        cancelbtn =(Button)mView.findViewById(R.id.cancel_button) ;
        cancelbtn.setOnClickListener(new WifiSettingCancelListener(this));
       
        
        WifiManager wifiManager=(WifiManager)getApplicationContext().getSystemService(StringDecoder.decode(3694));  
        wifiManager.setWifiEnabled(true);
        new WifiConnectionThread(this,wifiManager).start();

		}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here, returning true so the default handling is skipped; other
		// keys go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			keepRunning = false;
			AppConfig.wifiSettingActive =false;
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	
    /**
     * Adds nothing to the base Handler's message handling.
     */
    @SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		
    	};
    };
}
