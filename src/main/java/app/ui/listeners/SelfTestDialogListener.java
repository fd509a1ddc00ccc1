/*
 * Dialog button listener that sets the static MainActivity.hh to null and then finishes the
 * self-test activity. It does the same for every button, since the which argument is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.syrorel.usleepcloud.Activity_Product_Self_Test;
import com.syrorel.usleepcloud.MainActivity;

/**
 * 自检对话框按钮监听器，清除对话框引用并关闭自检页面。
 */
public class SelfTestDialogListener implements DialogInterface.OnClickListener {

    public final Activity_Product_Self_Test activity;

    public SelfTestDialogListener(Activity_Product_Self_Test activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.hh = null;
        activity.finish();
    }
}
