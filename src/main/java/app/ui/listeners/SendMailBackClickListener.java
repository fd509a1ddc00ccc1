/*
 * On each click, calls showWelcomePage on the stored Activity_Welcome_page to bring back the
 * welcome page.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.Activity_Welcome_page;

public class SendMailBackClickListener implements View.OnClickListener {

    public final Activity_Welcome_page welcomePage;

    public SendMailBackClickListener(Activity_Welcome_page welcomePage) {
        this.welcomePage = welcomePage;
    }

    @Override
    public void onClick(View v) {
        welcomePage.showWelcomePage();
    }
}
