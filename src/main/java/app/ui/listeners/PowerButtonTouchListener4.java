/*
 * Shows the pressed power image on the activity's purple button while a finger is down, and the
 * power-off image once it lifts or the gesture is cancelled.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class PowerButtonTouchListener4 implements View.OnTouchListener {
	public final MainActivity activity;

	public PowerButtonTouchListener4(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.purpleButton.setImageResource(R.drawable.power_press);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.purpleButton.setImageResource(R.drawable.power_off);
		}
		// Always false, so the view still receives the touch and fires its own click.
		return false;
	}

}
