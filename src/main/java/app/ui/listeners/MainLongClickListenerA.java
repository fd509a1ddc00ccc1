/*
 * Long-press handler that hands a new StringBuilder, AppConfig.keyPrefix, 2381 and the activity to
 * HexUtil.appendAndShow, returning true so the press is consumed.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class MainLongClickListenerA implements View.OnLongClickListener{
	public final MainActivity activity;

	public MainLongClickListenerA(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 2381, activity);
		return true;
	}

}
