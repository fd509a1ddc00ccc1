/*
 * Touch handler for activity.tvNum9Button. On down it shows num9_press; on up or cancel it reads a
 * preference string, whose key is built from AppConfig.keyPrefix and 4248. It shows num9_off when
 * that string equals StringDecoder.decode(4250) and num9 otherwise. Both return paths give false,
 * so normal click handling continues.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

public class NumberPadTouchListener implements View.OnTouchListener {

	public final MainActivity activity;

	public NumberPadTouchListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.tvNum9Button.setImageResource(R.drawable.num9_press);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			String status = MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4248), StringDecoder.decode(4249));
			if (status.equals(StringDecoder.decode(4250))) {
				activity.tvNum9Button.setImageResource(R.drawable.num9_off);
			} else {
				activity.tvNum9Button.setImageResource(R.drawable.num9);
			}

		} else {
			return false;
		}

		return false;
	}

}
