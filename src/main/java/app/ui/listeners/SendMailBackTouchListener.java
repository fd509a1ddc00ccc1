/*
 * Press feedback for the welcome page's registerBackButton: its image is dimmed while pressed and
 * made fully opaque again on release or cancel.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.Activity_Welcome_page;

public class SendMailBackTouchListener implements View.OnTouchListener {
    public final Activity_Welcome_page activity;

    public SendMailBackTouchListener(Activity_Welcome_page welcomePage) {
        this.activity = welcomePage;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha runs 0..255, so 126 is about half opacity.
            this.activity.registerBackButton.setImageAlpha(126);
        } else {
            // Moves and other actions leave the alpha unchanged.
            if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            this.activity.registerBackButton.setImageAlpha(255);
        }
        // Returning false lets the view still handle the touch itself.
        return false;
    }
}
