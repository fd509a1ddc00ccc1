/*
 * Toggles the audioModeButton switch from a stored preference. One matching value sets the off
 * image and saves at once; another opens a dialog and sets the on image and saves only after the
 * user confirms. If neither comparison matches, a click does nothing.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;
import app.util.HexUtil;

public class SwitchClickListener3 implements View.OnClickListener {
    public final MainActivity activity;

    public SwitchClickListener3(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // This test runs first, so when both comparisons would match, only the off branch runs.
        if(MainActivity.prefs.getString(StringDecoder.decode(11),StringDecoder.decode(12)).equals(StringDecoder.decode(13)))
        {
            activity.audioModeButton.setImageResource(R.drawable.switch_off);
            HexUtil.saveValue(15, MainActivity.prefs.edit(),StringDecoder.decode(14));
        }
        else if(MainActivity.prefs.getString(StringDecoder.decode(16),StringDecoder.decode(17)).equals(StringDecoder.decode(18)))
        {
            // Nothing is saved until the user confirms. Cancel passes a null listener, so it only
            // closes the dialog.
            AlertDialog.Builder recv = new AlertDialog.Builder(activity);
            recv.setTitle(activity.getString(R.string.mode_point));
            recv.setMessage(activity.getString(R.string.check_audio));
            recv.setPositiveButton(activity.getString(R.string.confirm), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int which)
                {
                    activity.audioModeButton.setImageResource(R.drawable.switch_on);
                    HexUtil.saveValue(4326, MainActivity.prefs.edit(),StringDecoder.decode(4325));
                }
            });
            recv.setNegativeButton(activity.getString(R.string.cancel), null).show();
        }
    }
}
