/*
 * Press feedback for MainActivity.dimmableButton: its image dims while pressed and returns to full
 * opacity on release or cancel.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ImageAlphaTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public ImageAlphaTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha runs 0..255, so 126 is about half opacity.
            activity.dimmableButton.setImageAlpha(126);
        } else {
            // Moves and other actions leave the alpha unchanged.
            if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            activity.dimmableButton.setImageAlpha(255);
        }
        return false;
    }
}
