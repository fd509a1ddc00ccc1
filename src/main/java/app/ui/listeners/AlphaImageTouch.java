package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class AlphaImageTouch implements View.OnTouchListener {
    private final MainActivity activity;

    public AlphaImageTouch(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Press dims to alpha 126 of 255, and release or cancel restores 255. Any other action
        // leaves alpha unchanged.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.confirmImage.setImageAlpha(126);
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.confirmImage.setImageAlpha(255);
        } else {
            return false;
        }
        return false;
    }
}
