/*
 * Swaps the activity's whiteButton image to r_press when a touch starts, and back to r when it
 * ends or is cancelled.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class PressImageTouchListener2 implements View.OnTouchListener {
	
	public final MainActivity activity;

	public PressImageTouchListener2(MainActivity activity) {

		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// False is returned for every action, so the view's normal click handling still receives
		// the events.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.whiteButton.setImageResource(R.drawable.r_press);
			return false;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.whiteButton.setImageResource(R.drawable.r);
			return false;
		}
		return false;
	}
}
