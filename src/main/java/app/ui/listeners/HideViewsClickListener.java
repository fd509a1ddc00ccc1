package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * Listener for clicks that hide some views
 */
public class HideViewsClickListener implements View.OnClickListener {
	
	public final MainActivity activity;	

	/**
	 * Creates a click listener for hiding views
	 * 
	 * @param activity The MainActivity instance
	 */
	public HideViewsClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// INVISIBLE hides the views but keeps their layout space. The hidden flag is set before
		// the default command is sent.
		activity.promptLayout.setVisibility(View.INVISIBLE);
		activity.maskLayout.setVisibility(View.INVISIBLE);
		activity.viewsHidden=true;
		MainActivity.showAlarm(AppConfig.defaultCommand);
	}
}
