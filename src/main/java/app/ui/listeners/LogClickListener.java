/*
 * On every click, passes a new StringBuilder, the shared key prefix, the fixed number 3355 and the
 * main activity to HexUtil.appendAndReport, which does all further work.
 */
package app.ui.listeners;

import android.view.View;

import app.util.HexUtil;
import com.syrorel.usleepcloud.MainActivity;

/**
 * 点击监听器：以键前缀和编号调用主界面的点击处理
 */
public class LogClickListener implements View.OnClickListener
{
    public final MainActivity mainActivity;

    public LogClickListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v)
    {
        HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 3355, mainActivity);
    }
}
