/*
 * Touch listener giving press feedback on the activity's lightPowerOnButton: the pressed power
 * image on touch down, the power-on image on release or cancel, and other actions left alone.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

/**
 * 处理"电源"按钮的按下/抬起视觉反馈。
 */
public class PowerButtonTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public PowerButtonTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.lightPowerOnButton.setImageResource(R.drawable.power_press);
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // False keeps the event unconsumed, so any click listener on the button still fires.
            activity.lightPowerOnButton.setImageResource(R.drawable.power_on);
            return false;
        }
        return false;
    }
}
