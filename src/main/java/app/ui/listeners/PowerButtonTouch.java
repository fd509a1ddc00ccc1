package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class PowerButtonTouch implements View.OnTouchListener {
    private final MainActivity activity;

    public PowerButtonTouch(MainActivity activity) { this.activity = activity; }


    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.cyanButton.setImageResource(R.drawable.p_press);
        } else {
            // Any action other than DOWN (0), UP (1) or cancel leaves the image as it is. Returning false
            // lets clicks still fire.
            if(event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            activity.cyanButton.setImageResource(R.drawable.p);
        }
        return false;
    }
}
