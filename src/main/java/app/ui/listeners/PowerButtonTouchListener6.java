/*
 * Touch handler for activity.audioPowerButton. On down it shows power_press; on up or cancel it
 * reads a preference string, whose key is built from AppConfig.keyPrefix and 2879. It shows
 * n_l_power when that string equals StringDecoder.decode(2881) and power otherwise. Both return
 * paths give false, so normal click handling continues.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

public class PowerButtonTouchListener6 implements View.OnTouchListener {

	public final MainActivity activity;

	public PowerButtonTouchListener6(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.audioPowerButton.setImageResource(R.drawable.power_press);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			String status = MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 2879), StringDecoder.decode(2880));
			if (status.equals(StringDecoder.decode(2881))) {
				activity.audioPowerButton.setImageResource(R.drawable.n_l_power);
			} else {
				activity.audioPowerButton.setImageResource(R.drawable.power);
			}

		} else {
			return false;
		}

		return false;
	}

}
