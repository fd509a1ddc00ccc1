/*
 * Touch handler that ignores its activity argument and returns true for every event, so it
 * consumes all touches on its view.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.Activity_Product_Self_Test;

public class SelfTestTouchListener implements View.OnTouchListener {

    public SelfTestTouchListener(Activity_Product_Self_Test test) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
