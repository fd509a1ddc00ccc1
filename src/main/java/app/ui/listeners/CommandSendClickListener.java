/*
 * Click listener that pushes one constant hex command through the static
 * MainActivity.sendHexCommand, passing the activity it was created with.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

/**
 * 指令发送
 *
 */
public class CommandSendClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CommandSendClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Every click sends the same fixed payload of space-separated two-digit hex values, unchanged,
     * through MainActivity.sendHexCommand with 0 as the last argument.
     */
    @Override
    public void onClick(View view) {
        // The payload is a string literal with no placeholders, so neither the view, the activity
        // state nor earlier clicks change what is sent. Altering the command means editing this
        // literal and keeping its space-separated two-digit format.
        MainActivity.sendHexCommand(activity, "30 03 52 47 00 34 19 01 3A 02 1F 00 25 00 68 00 25 00 DF 09 25 00 8B 00 3D 02 00 00 1C 00 FF FF FF FF FF FF FF FF 01 11 11 12 12 22 22 21 21 11 22 11 12 22 11 22 23 45 F0 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 76 00 2C", 0);
    }
}
