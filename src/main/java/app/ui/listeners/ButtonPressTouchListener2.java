package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

/**
 * Swaps the pressed and normal image of MainActivity.greenButton.
 */
public class ButtonPressTouchListener2 implements View.OnTouchListener{

	public final MainActivity activity;

	public ButtonPressTouchListener2(MainActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Only down, up and cancel swap the image. False is always returned so the view's own click handling
	 * still runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.greenButton.setImageResource(R.drawable.b_press);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.greenButton.setImageResource(R.drawable.b);
		} else {
			return false;
		}
		
		return false;
	}
}
