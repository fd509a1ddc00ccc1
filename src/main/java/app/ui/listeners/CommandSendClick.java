/*
 * Click handler that sends one fixed hex command string through MainActivity.sendHexCommand,
 * passing the activity it was built with and a trailing 0.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class CommandSendClick implements View.OnClickListener {

    /**
     * The activity that every click sends through. It is set once in the constructor and never
     * changed.
     */
    private final MainActivity activity;

    public CommandSendClick(MainActivity activity) {
        this.activity = activity;

    }

    /**
     * Each click sends the same fixed hex command through MainActivity.sendHexCommand. The
     * listener keeps no state, so repeated taps resend identical bytes.
     */
    public void onClick(View view) {
        // The command is written as space-separated two-digit hex pairs, and the same text goes
        // out on every click.
        MainActivity.sendHexCommand(activity, "30 03 52 47 00 34 18 01 38 02 1F 00 25 00 66 00 25 00 DB 09 25 00 8A 00 3D 02 00 00 1C 00 FF FF FF FF FF FF FF FF 01 11 11 12 12 22 22 21 22 21 11 11 11 12 22 22 23 45 F0 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 04 76 3E 81", 0);

    }

}
