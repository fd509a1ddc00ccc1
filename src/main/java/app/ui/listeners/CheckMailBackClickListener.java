/*
 * On click, calls the static Activity_Welcome_page.showSendMailPage for the welcome page passed at
 * construction, whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.Activity_Welcome_page;

public class CheckMailBackClickListener implements View.OnClickListener {

	public final Activity_Welcome_page welcomePage;

	public CheckMailBackClickListener(Activity_Welcome_page p) {

		welcomePage = p;
	}

	@Override
	public void onClick(View v) {
		Activity_Welcome_page.showSendMailPage(welcomePage);
	}

}
