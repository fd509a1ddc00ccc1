/*
 * On click, copies this listener's fixed value and the text of six inputs into fields on
 * MainActivity, then posts message 0 to the activity's settingsHandler.
 */
package app.ui.listeners;

import android.view.View;

import app.res.StringDecoder;
import com.syrorel.usleepcloud.MainActivity;

public class SaveSettingsClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final String value;

    public SaveSettingsClickListener(MainActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        this.activity.selectedValue = this.value;
        this.activity.firstText = this.activity.endInput.getText().toString();
        this.activity.secondText = this.activity.hostInput.getText().toString();
        this.activity.thirdText = this.activity.newPasswordCheck.getText().toString();
        this.activity.fourthText = this.activity.nameInput.getText().toString();
        this.activity.fifthText = this.activity.codeInput.getText().toString();
        // useDefaultText works once: when it is set, sixthText takes decode(4039) instead of
        // emailInput's text and the flag is cleared, so the next click reads emailInput.
        if (this.activity.useDefaultText) {
            this.activity.sixthText = StringDecoder.decode(4039);
            this.activity.useDefaultText = false;
        } else {
            this.activity.sixthText = this.activity.emailInput.getText().toString();
        }
        // Posted only after every field is assigned, so the message's handling sees this click's
        // values; sendEmptyMessage queues the message rather than running it inline.
        this.activity.settingsHandler.sendEmptyMessage(0);
    }
}
