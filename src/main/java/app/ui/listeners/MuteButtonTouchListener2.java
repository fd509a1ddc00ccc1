/*
 * Gives the main activity's tvMuteButton a pressed look: mute_press on touch-down, then on release
 * or cancel a resting image chosen from a preference string in the static MainActivity.prefs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

/**
 * 静音按钮的触摸监听器
 * 功能：触摸时根据当前开关状态动态更新图标
 */
public class MuteButtonTouchListener2 implements View.OnTouchListener
{
    public final MainActivity mainActivity;

    public MuteButtonTouchListener2(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    /**
     * 处理触摸事件：按下时显示按压图标，抬起时根据状态切换正常图标
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        boolean bl = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            mainActivity.tvMuteButton.setImageResource(R.drawable.mute_press);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            // The key is the prefix plus decoded index 2872, with a decoded default when the key
            // is unset; only an exact match with the decoded value selects mute_off, anything else
            // mute.
            if (MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 2872), StringDecoder.decode(2873)).equals(StringDecoder.decode(2874)))
            {
                mainActivity.tvMuteButton.setImageResource(R.drawable.mute_off);
            }
            else
            {
                mainActivity.tvMuteButton.setImageResource(R.drawable.mute);
            }
        }
        // Always false, so the view's own press and click handling still runs.
        return bl;
    }
}
