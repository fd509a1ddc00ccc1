/*
 * Swaps activity.upButton between its pressed and normal images as a finger goes down and then
 * comes up or is cancelled. The image changed is always upButton, whichever view this listener is
 * attached to, and returning false leaves clicks on that view working.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class ButtonPressTouchListener implements View.OnTouchListener {
    public final MainActivity activity;
    public ButtonPressTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.upButton.setImageResource(R.drawable.buttonup_press);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.upButton.setImageResource(R.drawable.buttonup);
        } else {
            return false;
        }
        return false;
    }
}
