package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

// ============ Alpha 触摸监听器 ============
public class AlphaTouchListener3 implements View.OnTouchListener {
    public final MainActivity activity;

    public AlphaTouchListener3(MainActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Pressing dims the image to 126 of 255 and release or cancel restores 255. Other
            // actions change nothing and are not consumed.
            activity.alphaButton.setImageAlpha(126);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.alphaButton.setImageAlpha(255);
        } else {
            return false;
        }
        return false;
    }
}
