/*
 * Dims MainActivity's alphaButton image while a finger is down and restores full opacity when the
 * touch ends or is cancelled.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class AlphaTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public AlphaTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // 2 * 63 is 126 out of 255, about half opacity.
            activity.alphaButton.setImageAlpha(2 * 63);
        }
        else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            activity.alphaButton.setImageAlpha(255);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
