/*
 * On click, builds one fixed hex frame and passes it to MainActivity.sendHexCommand. No field or
 * preference is read, so every click sends the same bytes.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

// ============ 发送命令按钮监听器 ============
public class SendCommandClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public SendCommandClickListener2(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The frame is passed to sendHexCommand exactly as written, as space-separated hex byte
        // pairs, so keep the spacing and the byte count unchanged.
        String command = "30 03 52 47 00 34 18 01 38 02 1F 00 25 00 67 00 25 00 DC 09 25 00 89 00 3D 02 00 00 1C 00 FF FF FF FF FF FF FF FF 01 11 11 12 12 22 22 21 22 22 21 11 11 11 12 22 23 45 F0 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 01 00 00 63 01 76 00 33";
        // The static sender takes the activity as an explicit argument rather than being called on
        // it, and the trailing 0 is the same on every click.
        MainActivity.sendHexCommand(activity, command, 0);
    }
}
