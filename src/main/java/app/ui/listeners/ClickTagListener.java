/*
 * On every click, passes a new StringBuilder, the shared key prefix, the fixed number 4412 and the
 * main activity to HexUtil.appendAndReport; the listener keeps no state of its own.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

/**
 * 标签点击监听器
 * 功能：点击时以键前缀和编号调用主界面的点击处理
 */
public class ClickTagListener implements View.OnClickListener
{
    public final MainActivity mainActivity;

    public ClickTagListener(MainActivity activity)
    {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View v)
    {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 4412, mainActivity);
    }
}
