/*
 * On click, copies the input field's text into the shared AppConfig.inputText, queues message 0 on
 * updateHandler and AppConfig.commandCode on messageHandler, then resets the field.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

public class SendTextClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SendTextClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is stored before either message is queued and before the field is reset, so a
        // handler reading AppConfig.inputText gets what the user typed.
        AppConfig.inputText = activity.inputText.getText().toString();
        activity.updateHandler.sendEmptyMessage(0);
        activity.messageHandler.sendEmptyMessage(AppConfig.commandCode);
        activity.inputText.setText(StringDecoder.decode(2823));
    }
}
