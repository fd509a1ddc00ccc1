/*
 * Gives the activity's dimmable button a pressed look: a touch that starts drops its image alpha
 * to 126, and lifting or cancelling restores full opacity at 255.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.syrorel.usleepcloud.MainActivity;

public class AlphaTouchListener2 implements View.OnTouchListener {
    public final MainActivity activity;

    public AlphaTouchListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageButton button;
        int alpha;
        button = activity.dimmableButton;
        // The button changed is always activity.dimmableButton, whatever view was touched; false
        // is returned for every action so the view's own click handling still runs.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            alpha = 126;
            button.setImageAlpha(alpha);
            return false;
        }
        else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            alpha = 255;
            button.setImageAlpha(alpha);
            return false;
        }
        return false;
    }
}
