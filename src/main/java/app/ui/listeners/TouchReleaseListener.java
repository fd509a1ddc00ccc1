/*
 * Only finger-up does anything, calling MainActivity.showAlarm(2); down, move and cancel are
 * ignored. Returning false in every case leaves the touch unconsumed, so the view's own click
 * handling still runs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class TouchReleaseListener implements View.OnTouchListener {
    public final MainActivity activity;
    public TouchReleaseListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            MainActivity.showAlarm(2);
        }
        return false;
    }
}
