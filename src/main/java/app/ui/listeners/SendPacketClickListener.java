/*
 * On click, sends one fixed, space-separated hex byte string to MainActivity.sendHexCommand,
 * together with the activity and 0.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class SendPacketClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SendPacketClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing in this class builds or alters these bytes, so every click sends exactly the
        // same packet; to change what is sent, edit this literal.
        String packet = "30 03 52 47 00 34 18 01 39 02 1F 00 25 00 66 00 25 00 6F 00 1E 00 DB 09 25 00 8A 00 3C 02 00 00 1A 00 FF FF FF FF 01 11 11 12 12 22 22 31 22 11 11 11 11 22 22 22 24 56 F0 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 01 00 05 76 00 2A";
        MainActivity.sendHexCommand(activity, packet, 0);
    }

}
