/*
 * On finger lift, toggles a stored boolean: off becomes on with a fully opaque toggleImage, on
 * becomes off at half opacity. Each lift commits the new value, stores a decoded status text in
 * AppConfig.toggleStatus and then calls mainActivity.onToggleChanged.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

/**
 * 切换开关的触摸监听器
 * 功能：处理开关状态切换，更新UI表现和持久化存储
 */
public class ToggleSwitchTouchListener implements View.OnTouchListener
{
    public final MainActivity mainActivity;

    public ToggleSwitchTouchListener(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    /**
     * 处理开关的触摸事件，只在手指抬起时切换状态
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        boolean bl = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // 手指按下时不做处理
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            String status;
            // bl is still false here, so a missing key counts as off and the first lift turns the
            // setting on.
            if(!MainActivity.prefs.getBoolean(StringDecoder.decode(4400), bl))
            {
                mainActivity.toggleImage.setImageAlpha(255);
                // commit writes the change before returning, so the next lift reads the new value.
                MainActivity.prefs.edit().putBoolean(StringDecoder.decode(4401), true).commit();
                mainActivity.toggleTurnedOn = true;
                status = StringDecoder.decode(4402);
            }
            else
            {
                mainActivity.toggleImage.setImageAlpha(128);
                MainActivity.prefs.edit().putBoolean(StringDecoder.decode(4403), bl).commit();
                status = StringDecoder.decode(4404);
            }
            // toggleStatus is assigned before onToggleChanged runs, so that call already sees the
            // new status.
            AppConfig.toggleStatus = status;
            mainActivity.onToggleChanged();
        }
        return bl;
    }
}
