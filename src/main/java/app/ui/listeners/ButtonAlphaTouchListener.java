/*
 * Dims the activity's action button to image alpha 126 while a finger is down, and restores full
 * alpha 255 on release or cancel.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ButtonAlphaTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public ButtonAlphaTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.actionButton.setImageAlpha(126);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.actionButton.setImageAlpha(255);
        } else {
            return false;
        }
        // Returning false in every case leaves the touch unconsumed, so the view's own click
        // handling still gets the event.
        return false;
    }
}
