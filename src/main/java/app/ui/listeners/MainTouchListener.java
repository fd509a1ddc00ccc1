package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * Listener that notifies the activity when a touch is released
 */
public class MainTouchListener implements View.OnTouchListener {
	public final MainActivity activity;
	
	/**
	 * Creates a touch listener for the activity
	 * 
	 * @param activity The MainActivity instance
	 */
	public MainTouchListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Pressing does nothing. Only the release sends command 1, and returning false leaves the
		// event for other handlers.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 触摸屏幕时刻
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			MainActivity.showAlarm(1);
		}
		return false;
	}
}
