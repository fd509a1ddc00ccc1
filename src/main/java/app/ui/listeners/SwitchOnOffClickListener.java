/*
 * Toggles a saved on/off mode. If the stored value matches the first decoded string, the switch
 * image turns off and a new value is saved at once. If it matches the second, a confirmation
 * dialog must be accepted before the image turns on and the value is saved.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;
import app.util.HexUtil;

import static app.res.StringDecoder.decode;

public class SwitchOnOffClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SwitchOnOffClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If neither comparison matches, a tap changes nothing.
        if (MainActivity.prefs.getString(decode(2732), decode(2733)).equals(decode(2734))) {
            activity.tvModeButton.setImageResource(R.drawable.switch_off);
            HexUtil.saveValue(2736, MainActivity.prefs.edit(), decode(2735));
        } else if (MainActivity.prefs.getString(decode(2737), decode(2738)).equals(decode(2739))) {
            // 打开前先让用户确认
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(activity.getString(R.string.mode_point));
            dialog.setMessage(activity.getString(R.string.check_tv));
            dialog.setPositiveButton(activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    activity.tvModeButton.setImageResource(R.drawable.switch_on);
                    HexUtil.saveValue(2818, MainActivity.prefs.edit(), decode(2817));
                }
            });
            // Cancel has a null listener, so it only dismisses the dialog and leaves the image and
            // the preference unchanged.
            dialog.setNegativeButton(activity.getString(R.string.cancel), null).show();
        }
    }
}
