/*
 * Switches the mode button to a pressed image while touched, and on release picks its resting
 * image from a saved string preference.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

public class BabyModeTouchListener5 implements View.OnTouchListener {

	public final MainActivity activity;

	public BabyModeTouchListener5(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.autoDirectionButton.setImageResource(R.drawable.babymode_press);
			return false;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// The key is built by HexUtil.buildString from AppConfig.keyPrefix and 4097, and the
			// decoded 4098 is the default when nothing is stored; only an exact match with the
			// decoded 4099 selects mommode_off, and any other value shows babymode.
			String modeState = MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4097), StringDecoder.decode(4098));

			if(modeState.equals(StringDecoder.decode(4099))) {
				activity.autoDirectionButton.setImageResource(R.drawable.mommode_off);
			}
			else {
				activity.autoDirectionButton.setImageResource(R.drawable.babymode);
			}
			return false;
		}
		return false;
	}
}
