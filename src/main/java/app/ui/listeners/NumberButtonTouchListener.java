/*
 * Gives tvNum7Button press feedback from touch events on whichever view this listener is attached
 * to.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class NumberButtonTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public NumberButtonTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // tvNum7Button is dimmed to about half opacity (126 of 255) while pressed and restored
            // to full on release.
            activity.tvNum7Button.setImageAlpha(126);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // ACTION_CANCEL is handled too, so an interrupted press does not leave the image
            // dimmed.
            activity.tvNum7Button.setImageAlpha(255);
        }
        // Returning false leaves the event unconsumed, so the view's own press and click handling
        // still runs after this feedback.
        return false;
    }
}
