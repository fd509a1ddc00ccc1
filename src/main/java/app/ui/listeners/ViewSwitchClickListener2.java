package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ViewSwitchClickListener2 implements View.OnClickListener {
	public final MainActivity activity;

	public ViewSwitchClickListener2(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override // android.view.View.OnClickListener
	public void onClick(View view) {
		// hiding info button
		activity.infoButton.setVisibility(View.GONE);
		// Clearing first leaves babyInfoView as the only page in contentFrame.
		activity.contentFrame.removeAllViews();
		activity.contentFrame.addView(activity.babyInfoView);
	}
}
