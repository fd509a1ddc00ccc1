/*
 * On a long press, passes a new StringBuilder, the shared key prefix, the number 2645 and the main
 * activity to HexUtil.appendAndShow.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

/**
 * 标签长按监听器
 * 功能：长按时以键前缀和编号调用主界面的长按处理
 */
public class LongClickTagListener implements View.OnLongClickListener
{
    public final MainActivity mainActivity;

    public LongClickTagListener(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    @Override
    public boolean onLongClick(View v)
    {
        HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 2645, mainActivity);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
