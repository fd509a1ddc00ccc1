package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.Activity_Welcome_page;

public class VerificationConfirmTouchListener implements View.OnTouchListener {
    public final Activity_Welcome_page welcomeActivity;

    public VerificationConfirmTouchListener(Activity_Welcome_page ins) {
        welcomeActivity = ins;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // verificationConfirmButton is dimmed to about half opacity while pressed and restored on release.
            // Returning false keeps click handling.
            welcomeActivity.verificationConfirmButton.setImageAlpha(126);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            welcomeActivity.verificationConfirmButton.setImageAlpha(255);
        }
        return false;
    }
}
