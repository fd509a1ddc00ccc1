/*
 * Reads the DUID typed into the wifi settings view. It stores the DUID in preferences only when it
 * is exactly six characters long, and otherwise shows an error dialog.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class DuidInputClick implements View.OnClickListener {

    private final MainActivity activity;


    public DuidInputClick(MainActivity activity) { this.activity = activity; }

    public void onClick(View view) {
        activity.wifiUidEdit = (EditText) activity.wifiSetView.findViewById(R.id.wifiuid);
        activity.queryText2 = activity.wifiUidEdit.getText().toString();
        // Length is the only check: "abc123" is saved and "abc12" opens the dialog. commit writes
        // synchronously before returning.
        if(activity.wifiUidEdit.getText().toString().length() == 6) {
            MainActivity.prefs.edit().putString(HexUtil.buildString(new StringBuilder(), AppConfig.keyPrefix, 3640), activity.queryText2).commit();
        } else {
            LayoutInflater.from(activity).inflate(R.layout.dialog_nowwifi, (ViewGroup)null);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.wrong_format));
            builder.setMessage(activity.getString(R.string.please_enter_the_orrect_duid));
            // The negative button has no listener, so it only dismisses the dialog and nothing is
            // saved. queryText2 still holds the rejected text.
            builder.setNegativeButton(activity.getString(R.string.confirm), (DialogInterface. OnClickListener)null).show();
        }

    }
}
