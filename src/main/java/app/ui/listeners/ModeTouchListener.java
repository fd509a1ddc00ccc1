/*
 * Touch handler that calls MainActivity.showAlarm(3) only when the finger lifts. Pressing down
 * does nothing, and a cancelled gesture never triggers it.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ModeTouchListener implements View.OnTouchListener {
        public final MainActivity activity;

        public ModeTouchListener(MainActivity context) {
            this.activity = context;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 按下按键要做的事
            }else if (event.getAction() == MotionEvent.ACTION_UP) {
                // 放开按键要做的事
                MainActivity.showAlarm(3);
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }
