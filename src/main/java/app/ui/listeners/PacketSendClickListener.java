/*
 * On click, passes one fixed string of space-separated hexadecimal byte pairs, plus the number 0,
 * to the static MainActivity.sendHexCommand together with the activity. Nothing here builds or
 * changes the bytes, so each click passes the identical string.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * 示例数据包发送监听器
 * 功能：点击时把一段十六进制示例数据包交给主界面处理
 */
public class PacketSendClickListener implements View.OnClickListener
{
    public final MainActivity mainActivity;

    public PacketSendClickListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v)
    {
        // Any edit to this literal changes exactly what sendHexCommand receives; how it splits the
        // pairs and what the trailing 0 selects are decided there.
        MainActivity.sendHexCommand(mainActivity,
            "30 03 52 47 00 34 19 01 3A 02 1F 00 25 00 67 00 25 00 DC 09 25 00 89 00 3D 02 00 00 1A 00 FF FF FF FF FF FF FF FF 01 11 11 12 12 22 22 21 21 11 12 11 12 22 21 22 23 45 F0 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 01 78 00 00 02 76 00 92", 0);
    }
}
