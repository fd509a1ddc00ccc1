/*
 * Each click posts an empty message with what 0 to the welcome page's sendMailHandler, so that
 * handler does the work instead of the click itself.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.Activity_Welcome_page;

public class VerificationNextClickListener implements View.OnClickListener {

    public final Activity_Welcome_page welcomePage;

    public VerificationNextClickListener(Activity_Welcome_page welcomePage) {
        this.welcomePage = welcomePage;
    }

    @Override
    public void onClick(View v) {
        welcomePage.sendMailHandler.sendEmptyMessage(0);
    }
}
