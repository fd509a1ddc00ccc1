/*
 * Click handler that advances the shared AppConfig.minute by one, wrapping 59 back to 0, then
 * redraws the time through MainActivity.updateHourDisplay.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class MinuteIncrementClickListener implements View.OnClickListener{
	public final MainActivity activity;

	public MinuteIncrementClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppConfig.minute = (AppConfig.minute + 1) % 60;
		MainActivity.updateHourDisplay(activity);
		
	}
}
