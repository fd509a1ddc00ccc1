/*
 * Forwards every click to HexUtil.appendAndReport with a fresh StringBuilder, AppConfig.keyPrefix,
 * a fixed code and the activity; the clicked view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class ActionClickListener3 implements View.OnClickListener {
	public final MainActivity activity;
	
	public ActionClickListener3(MainActivity activity){
		 this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 2378, activity);
		
		
	}

}
