/*
 * Swaps the image of the activity's volume-down button as a touch goes down and comes back up.
 * Pressing shows the pressed image; releasing or cancelling reads a stored preference to choose
 * between the "off" and normal images.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

/**
 * Listener for touch events on the "-" (less) button
 */
public class LessButtonTouchListener2 implements View.OnTouchListener {
	public final MainActivity activity;

	/**
	 * Creates a touch listener for less button interactions
	 * 
	 * @param activity
	 *            The MainActivity instance
	 */
	public LessButtonTouchListener2(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.tvVolumeDownButton.setImageResource(R.drawable.less_press);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// The preference key comes from HexUtil.buildString and the default from
			// StringDecoder, so a missing entry falls back to that decoded default.
			String replaceButton = MainActivity.prefs
					.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4043),
							StringDecoder.decode(4044));

			if (replaceButton.equals(StringDecoder.decode(4045))) {
				activity.tvVolumeDownButton.setImageResource(R.drawable.less_off);
			} else {
				activity.tvVolumeDownButton.setImageResource(R.drawable.less);
			}

		} else {
			return false;
		}
		// Every path returns false, so the touch is never consumed and the view's own click
		// handling still runs.
		return false;
	}
}
