/*
 * Click listener for the feedback form. It copies the name, email, phone and opinion fields into
 * shared AppConfig strings, then either signals the activity's submitHandler or shows a long toast
 * saying a field cannot be blank.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

/**
 * 校验表单字段后提交，若存在空字段则提示用户。
 */
public class FormValidateClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public FormValidateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The values are stored before validation, so AppConfig holds the latest input even when
        // submission is refused.
        AppConfig.nameText     = activity.feedbackNameEdit.getText().toString();
        AppConfig.addressText  = activity.feedbackEmailEdit.getText().toString();
        AppConfig.portText     = activity.feedbackPhoneEdit.getText().toString();
        AppConfig.passwordText = activity.feedbackOpinionEdit.getText().toString();

        // Submission goes ahead only if none of the four fields equals its compared decoded
        // string; a match on any one shows the toast instead.
        if (!AppConfig.nameText.equals(StringDecoder.decode(4328)) &&
            !AppConfig.addressText.equals(StringDecoder.decode(4329)) &&
            !AppConfig.passwordText.equals(StringDecoder.decode(4330)) &&
            !AppConfig.portText.equals(StringDecoder.decode(4331))) {
            activity.submitHandler.sendEmptyMessage(0);
        } else {
            Toast.makeText(activity,
                activity.getString(R.string.Field_can_not_be_blank),
                Toast.LENGTH_LONG).show();
        }
    }
}
