/*
 * Gives the main activity's downButton a pressed look: the babymode_press image on touch-down,
 * then on release or cancel a resting image chosen from a preference string in the static
 * MainActivity.prefs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

/**
 * 模式按钮的触摸监听器
 * 功能：根据按下和抬起切换模式按钮图标
 */
public class ModeButtonTouchListener implements View.OnTouchListener
{
    public final MainActivity mainActivity;

    public ModeButtonTouchListener(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    /**
     * 根据按下和抬起交替设置按钮图标
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        boolean bl = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            mainActivity.downButton.setImageResource(R.drawable.babymode_press);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            // The key is the prefix plus decoded index 3731, with a decoded default when the key
            // is unset; only an exact match with the decoded value selects mommode_off, anything
            // else babymode.
            if (MainActivity.prefs.getString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 3731), StringDecoder.decode(3732)).equals(StringDecoder.decode(3733)))
            {
                mainActivity.downButton.setImageResource(R.drawable.mommode_off);
            }
            else
            {
                mainActivity.downButton.setImageResource(R.drawable.babymode);
            }
        }
        // Always false, so the view's own press and click handling still runs.
        return bl;
    }
}
