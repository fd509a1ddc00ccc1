package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class AlphaButtonTouch implements View.OnTouchListener {
    private final MainActivity activity;

    public AlphaButtonTouch(MainActivity activity) { this.activity = activity; }

    public boolean onTouch(View view, MotionEvent event) {
        // Press dims the image to alpha 126 of 255, and release or cancel restores 255. Other
        // actions change nothing.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.alphaButton.setImageAlpha(126);
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.alphaButton.setImageAlpha(255);
        } else {
            return false;
        }
        return false;
    }
}
