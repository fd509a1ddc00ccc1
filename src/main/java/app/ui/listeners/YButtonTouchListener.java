/*
 * Touch feedback for MainActivity's blueButton, switching between the y and y_press drawables.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class YButtonTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public YButtonTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Swaps to the pressed image on down and restores it on up or cancel.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            activity.blueButton.setImageResource(R.drawable.y_press);
        }
        else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            activity.blueButton.setImageResource(R.drawable.y);
        }
        // Returning false leaves the event unconsumed, so the button's click listener still fires;
        // moves and other actions leave the image unchanged.
        return false;
    }


}
