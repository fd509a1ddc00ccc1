package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.LogBuilder;

public class MainClickListenerA implements View.OnClickListener{
	public final MainActivity activity;

	public MainClickListenerA(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Click hands keyPrefix and 4245 to appendAndReport, together with this activity.
		LogBuilder.appendAndReport(new StringBuilder(), MainActivity.keyPrefix, 4245, activity);
	}

}
