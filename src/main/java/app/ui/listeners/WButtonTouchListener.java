/*
 * Swaps the main activity's brightnessDownButton to w_press while a finger is down and back to w
 * on release or cancel; handling cancel restores the normal image when a gesture is taken away
 * mid-press.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

/**
 * W 按钮的触摸监听器
 * 功能：根据按下和抬起切换图标资源
 */
public class WButtonTouchListener implements View.OnTouchListener
{
    public final MainActivity mainActivity;

    public WButtonTouchListener(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    /**
     * 处理 w 按钮的触摸事件，更新图标
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        boolean bl = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            mainActivity.brightnessDownButton.setImageResource(R.drawable.w_press);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            mainActivity.brightnessDownButton.setImageResource(R.drawable.w);
        }
        // Always false, leaving the event to the view's own click handling.
        return bl;
    }
}
