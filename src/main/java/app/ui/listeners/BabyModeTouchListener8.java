/*
 * Touch handler for activity.autoModeButton. On down it shows babymode_press; on up or cancel it
 * reads a preference string, whose key is built from AppConfig.keyPrefix and 4242. It shows
 * mommode_off when that string equals StringDecoder.decode(4244) and babymode otherwise. Both
 * return paths give false, so the view's own click handling still runs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

public class BabyModeTouchListener8 implements View.OnTouchListener {

	public final MainActivity activity;

	public BabyModeTouchListener8(MainActivity activity) {
		super();
		this.activity = activity;
	}

	// 按下时显示按下图标，抬起时按保存的状态显示对应图标
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.autoModeButton.setImageResource(R.drawable.babymode_press);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			String status = MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 4242), StringDecoder.decode(4243));
			if (status.equals(StringDecoder.decode(4244))) {
				activity.autoModeButton.setImageResource(R.drawable.mommode_off);
			} else {
				activity.autoModeButton.setImageResource(R.drawable.babymode);
			}
		} else {
			return false;
		}

		return false;
	}
}
