/*
 * Click handler that passes a new StringBuilder, AppConfig.keyPrefix, the number 2822 and the
 * activity to HexUtil.appendAndReport, and does nothing else.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class MainClickListenerB implements View.OnClickListener {
	public final MainActivity activity;

	public MainClickListenerB(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 2822, activity);
	}
}
