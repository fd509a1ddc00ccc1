/*
 * Swaps downButton to its pressed image on touch down and back on lift. Cancel is handled too, so
 * the button is not left looking pressed when a parent view takes over the gesture.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class PressImageTouchListener implements View.OnTouchListener {
        public final MainActivity activity;

        public PressImageTouchListener(MainActivity context) {
            this.activity = context;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下按键要做的事
                activity.downButton.setImageResource(R.drawable.buttondown_press);
            }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // 放开按键要做的事
                activity.downButton.setImageResource(R.drawable.buttondown);
            }
            // Returning false lets the button's click handling still receive the touch.
            return false;
        }
    }
