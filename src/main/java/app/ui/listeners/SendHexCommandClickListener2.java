/*
 * Each click sends one fixed sequence of hex bytes through MainActivity.sendHexCommand, along with
 * the activity and a trailing argument of 0.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class SendHexCommandClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public SendHexCommandClickListener2(MainActivity activity_Main) {
        activity = activity_Main;
    }

    @Override
    public void onClick(View v) {
      // The literal holds only two-digit hex pairs separated by single spaces; any edit to it
      // changes what sendHexCommand receives.
      MainActivity.sendHexCommand(activity,
                "30 03 52 47 00 34 18 01 38 02 1F 00 25 00 68 00 25 00 E1 09 25 00 8A 00 3E 02 00 00 1C 00 FF FF FF FF FF FF FF FF 01 11 11 12 12 22 22 21 22 12 12 11 11 21 21 22 23 45 F0 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 03 76 3F D4",
                0);

    }
}
