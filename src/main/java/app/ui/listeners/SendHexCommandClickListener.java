/*
 * On click, sends one fixed command string through MainActivity.sendHexCommand, with the activity
 * and a final argument of 0.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class SendHexCommandClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SendHexCommandClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The command is a literal of space-separated two-digit hex bytes. Nothing in it is
        // computed at runtime, so each click sends exactly the same text, and any edit to the
        // literal changes what is sent.
        MainActivity.sendHexCommand(this.activity, "30 03 52 47 00 34 18 01 39 02 1F 00 25 00 67 00 25 00 DC 09 24 00 8A 00 3D 02 00 00 1A 00 FF FF FF FF FF FF FF FF 01 11 11 12 12 22 22 21 21 21 11 11 12 12 22 22 23 45 F0 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 01 77 00 00 01 76 00 F1", 0);
    }
}
