/*
 * Calls MainActivity.showAlarm(4) each time a finger lifts from the view; touch-down and all other
 * actions do nothing.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ModeSwitchTouchListener implements View.OnTouchListener
{
    public final MainActivity mainActivity;

    public ModeSwitchTouchListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    /**
     * 只在手指抬起时切换模式
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {

        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            MainActivity.showAlarm(4);
        }

        // False leaves the event unconsumed, so the view still handles it, including clicks.
        return false;
    }
}
