/*
 * Clicking any view bound to this listener calls switchMode(3) on the activity.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class TabClickListener implements View.OnClickListener {
	
	public final MainActivity activity;


	public TabClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.switchMode(3);
	}
}
