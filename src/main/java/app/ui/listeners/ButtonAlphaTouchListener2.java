/*
 * Dims the image of activity.alphaButton to alpha 126 while it is pressed and restores full 255 on
 * release or cancel. Returning false leaves the event unconsumed, so the view's own touch handling
 * still runs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ButtonAlphaTouchListener2 implements View.OnTouchListener {

    public final MainActivity activity;

    public ButtonAlphaTouchListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.alphaButton.setImageAlpha(126);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.alphaButton.setImageAlpha(255);
        }
        return false;
    }
}
