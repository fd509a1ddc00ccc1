/*
 * Reads the Wi-Fi name and password from the shared wifi view and starts a SmartConfigThread with
 * them and the activity's stored pairing settings. It then shows an information dialog and swaps
 * the content frame back to the settings navigation view.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;
import app.push.SmartConfigThread;

import static app.res.StringDecoder.decode;

/**
 * 设置页"Wi-Fi配对"按钮的点击监听器。
 */
public class WifiPairingClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public WifiPairingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.wifiNameEdit = (EditText) MainActivity.wifiView.findViewById(R.id.wifiname);
        activity.wifiPasswordEdit = (EditText) MainActivity.wifiView.findViewById(R.id.wifipassword);
        activity.wifiName = activity.wifiNameEdit.getText().toString();
        activity.wifiPassword = activity.wifiPasswordEdit.getText().toString();
        // pairingPort and pairingTimeout are parsed as ints, so a non-numeric value throws
        // NumberFormatException before any thread is created. The port is also narrowed to short,
        // so 70000 becomes 4464.
        activity.smartConfigThread = new SmartConfigThread(activity.wifiName, activity.wifiPassword,
                activity.pairingAddress, (short) Integer.parseInt(activity.pairingPort),
                Integer.parseInt(activity.pairingTimeout),
                activity.pairingMode, activity.pairingType, activity.pairingKey, activity.pairingIndex);
        activity.smartConfigThread.running = true;
        activity.smartConfigThread.start();

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(activity.getString(R.string.Pairing_description));
        dialog.setMessage(activity.getString(R.string.Pairing_Message));
        // The dialog only gives information: its single button has no listener, and pairing goes
        // on in the background thread.
        dialog.setNegativeButton(activity.getString(R.string.confirm), null).show();

        // 返回设置主页
        activity.contentFrame.removeAllViews();
        activity.contentFrame.addView(activity.navView);
        activity.titleText.setText(activity.getString(R.string.setting_main));
        // alarmKey is reset to a decoded value before initSettingPage rebuilds the settings page.
        activity.alarmKey = decode(3315);
        MainActivity.initSettingPage(activity);
    }

}
