/*
 * Opens the sleep status log page. It marks the panel shown, queues a command for messageHandler
 * when sending is enabled, then puts sleepStatusLogView in the content area.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

public class StatusLogClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public StatusLogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
			activity.panelShown = true;

			if (AppConfig.sendEnabled) {
				// pendingCommand is assigned before the message is posted, so it is in place when
				// messageHandler handles message 0.
				activity.pendingCommand = StringDecoder.decode(2270);
				activity.messageHandler.sendEmptyMessage(0);
			}
			activity.contentLayout.removeAllViews();
			activity.contentLayout.addView(activity.sleepStatusLogView);

	}
}
