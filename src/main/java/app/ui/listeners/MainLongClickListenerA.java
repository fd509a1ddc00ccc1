package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.LogBuilder;

public class MainLongClickListenerA implements View.OnLongClickListener{
	public final MainActivity activity;

	public MainLongClickListenerA(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		// Long press hands keyPrefix and 2381 to appendAndShow. Returning true consumes the press.
		LogBuilder.appendAndShow(new StringBuilder(), MainActivity.keyPrefix, 2381, activity);
		return true;
	}

}
