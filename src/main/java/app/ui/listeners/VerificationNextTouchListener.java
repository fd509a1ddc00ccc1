/*
 * Dims the welcome page's verification next button to image alpha 126 on touch down and restores
 * 255 on release or cancel.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.Activity_Welcome_page;

public class VerificationNextTouchListener implements View.OnTouchListener {

    public final Activity_Welcome_page welcomePage;

    public VerificationNextTouchListener(Activity_Welcome_page welcomePage) {
        this.welcomePage = welcomePage;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            welcomePage.verificationNextButton.setImageAlpha(126);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            welcomePage.verificationNextButton.setImageAlpha(255);
        } else {
            return false;
        }
        // Returning false keeps the touch unconsumed, so the button's click listener still fires
        // after release.
        return false;
    }
}
