/*
 * On a long press, passes a fresh StringBuilder, AppConfig.keyPrefix, a fixed code and the
 * activity to HexUtil.appendAndShow.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class MainLongClickListener implements View.OnLongClickListener {
	public final MainActivity activity;
	
	public MainLongClickListener(MainActivity activity) {
		 this.activity= activity;
	}
	@Override
	public boolean onLongClick(View v) {
		HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 262, activity);
			// Returning true consumes the long press, so no ordinary click follows it.
			return true;
	}

}
