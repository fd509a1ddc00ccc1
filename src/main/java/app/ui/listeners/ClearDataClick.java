/*
 * Sets every entry of the activity's dataValues to one decoded string, then sends a packet through
 * the push session's sender. Any exception from either step is printed and swallowed.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;


import app.res.StringDecoder;

public class ClearDataClick implements View.OnClickListener {
    private final MainActivity activity;

    public ClearDataClick(MainActivity activity) { this.activity = activity; }

    public void onClick(View view) {
        try {
            for(int j = 0; j < activity.dataValues.length; ++j) {
                activity.dataValues[j] = StringDecoder.decode(4521);
            }

            activity.pushSession.sender.sendPacket(activity.lastSaveTime, -1L, (byte)8, (byte[])null, 0, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
