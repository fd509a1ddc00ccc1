/*
 * Sends one fixed command when its view is clicked: it passes a constant hex byte string, with 0
 * as the second argument, to the static MainActivity.sendHexCommand together with the stored
 * activity.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class CommandSendClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public CommandSendClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The command is a single literal of space-separated two-digit hex bytes, so any change to
        // the bytes means editing this string directly.
        MainActivity.sendHexCommand(activity, "30 03 52 47 00 34 18 01 3A 02 1F 00 26 00 27 00 1F 00 66 00 26 00 6F 00 1E 00 DD 09 24 00 8A 00 3D 02 00 00 1B 00 01 11 12 13 13 33 33 31 33 31 13 11 11 13 31 33 45 67 F0 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 07 76 01 25", 0);
    }
}
