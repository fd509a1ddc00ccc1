package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.Activity_Welcome_page;

public class VerificationConfirmClickListener implements View.OnClickListener {
    public final Activity_Welcome_page welcomePage;

    public VerificationConfirmClickListener(Activity_Welcome_page activity_Welcome_page) {
        welcomePage = activity_Welcome_page;
    }

    @Override
    public void onClick(View v) {
        // Each click posts an empty message with what = 0 to the welcome page's verifyHandler.
        welcomePage.verifyHandler.sendEmptyMessage(0);
    }
}
