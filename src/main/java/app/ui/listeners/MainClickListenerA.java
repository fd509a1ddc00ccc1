/*
 * Click handler that passes a new StringBuilder, AppConfig.keyPrefix, the number 4245 and the
 * activity to HexUtil.appendAndReport, and does nothing else.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class MainClickListenerA implements View.OnClickListener{
	public final MainActivity activity;

	public MainClickListenerA(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 4245, activity);
	}

}
