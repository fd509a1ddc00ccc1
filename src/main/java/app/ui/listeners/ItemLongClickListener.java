/*
 * On a long press, passes a fresh StringBuilder, AppConfig.keyPrefix, a fixed code and the
 * activity to HexUtil.appendAndShow.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class ItemLongClickListener implements View.OnLongClickListener {
	public final MainActivity activity;

	public ItemLongClickListener(MainActivity activity) {
		this.activity = activity;

	}

	@Override
	public boolean onLongClick(View v) {
		HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 4387, activity);
		// Returning true consumes the long press, so the view performs no ordinary click when the
		// finger lifts.
		return true;
	}

}
