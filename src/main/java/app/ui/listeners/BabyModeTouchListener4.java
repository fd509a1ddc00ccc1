/*
 * While airconCoolButton is pressed, its image is drawn at alpha 126 of 255, about half opacity.
 * Full opacity returns when the press ends or is cancelled.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class BabyModeTouchListener4 implements android.view.View.OnTouchListener {
    public final MainActivity activity;

    public BabyModeTouchListener4(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // dim the button while pressed
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.airconCoolButton.setImageAlpha(126);
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.activity.airconCoolButton.setImageAlpha(255);
        }
        // Returning false leaves the touch event unconsumed, so click handling for the view still
        // runs.
        return false;
    }
}
