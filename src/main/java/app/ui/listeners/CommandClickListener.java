/*
 * Every click sends one fixed command: the hex literal goes to MainActivity.sendHexCommand with
 * the activity and 0. Nothing in this listener builds, checks or changes the payload.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class CommandClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CommandClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The payload is a single space-separated literal, so changing what is sent means editing
        // this string. The trailing 0 is passed through as is on every click.
        MainActivity.sendHexCommand(
                activity,
                "30 03 52 47 00 34 18 01 39 02 1F 00 25 00 66 00 25 00 E0 09 25 00 8A 00 3E 02 00 00 1B 00 FF FF FF FF FF FF FF FF 01 11 11 12 12 22 22 21 21 12 21 11 12 21 12 22 23 45 F0 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 01 00 00 00 08 76 3E C7",
                0
        );
    }
}
