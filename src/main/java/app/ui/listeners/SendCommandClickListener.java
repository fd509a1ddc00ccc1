/*
 * Click listener that sends one fixed packet, written as space-separated hex byte pairs, through
 * MainActivity.sendHexCommand for the given activity, with a final argument of 0.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * 发送固定16进制数据包的点击监听器。
 */
public class SendCommandClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SendCommandClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Every click sends the identical packet; nothing from the view or the activity's state alters
     * it, so changing the command means editing the literal itself.
     */
    @Override
    public void onClick(View v) {
        // 硬编码的16进制字节数据
        MainActivity.sendHexCommand(activity,
            "30 03 52 47 00 34 1B 01 39 02 1F 00 24 00 67 00 24 00 E2 09 24 00 8B 00 3C 02 00 00 21 00 FF FF FF FF FF FF FF FF 01 11 11 12 12 22 22 21 21 12 22 11 12 21 11 22 23 45 F0 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 07 76 00 3B",
            0);
    }
}
