/*
 * Swaps the image on the activity's redButton: the pressed image on ACTION_DOWN, and the normal
 * image again on ACTION_UP or ACTION_CANCEL.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class MainButtonTouchListener implements android.view.View.OnTouchListener {
    public final MainActivity activity;

    public MainButtonTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.redButton.setImageResource(R.drawable.g_press);
        }
        else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.redButton.setImageResource(R.drawable.g);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
