/*
 * Shows familyRegisterPage in contentFrame and records decoded string 922 as currentPage. It then
 * looks up the page's six input fields and two buttons. Confirm gets a RegisterClickListener
 * holding the fields, and back gets a PageSwitchClickListener2. Every click repeats the lookup and
 * installs new listeners, replacing those set by the previous click.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.res.StringDecoder;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class ShowFamilyRegisterClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShowFamilyRegisterClickListener(MainActivity ins) {
        activity = ins;
    }

    @Override
    public void onClick(View v) {
        activity.contentFrame.removeAllViews();
        activity.contentFrame.addView(activity.familyRegisterPage);
        activity.currentPage = StringDecoder.decode(922);
        // findViewById gives null for an id that is not inside familyRegisterPage, so these ids
        // must exist in that page's layout for the listener wiring below to work.
        EditText edit_account = (EditText) activity.familyRegisterPage.findViewById(R.id.family_account);
        EditText edit_password = (EditText) activity.familyRegisterPage.findViewById(R.id.family_password);
        EditText edit_password_comfirm = (EditText) activity.familyRegisterPage.findViewById(R.id.family_password_comfirm);
        EditText edit_email = (EditText) activity.familyRegisterPage.findViewById(R.id.family_email);
        EditText edit_phone = (EditText) activity.familyRegisterPage.findViewById(R.id.family_phone);
        EditText edit_title = (EditText) activity.familyRegisterPage.findViewById(R.id.family_title);

        Button confirm = (Button) activity.familyRegisterPage.findViewById(R.id.confirm);
        Button back = (Button) activity.familyRegisterPage.findViewById(R.id.back);


        // The listener receives the field views rather than their text, so it can read whatever
        // has been typed by the time confirm is pressed.
        confirm.setOnClickListener(new RegisterClickListener(activity, edit_account, edit_password,edit_password_comfirm, edit_email, edit_phone,edit_title));
        back.setOnClickListener(new PageSwitchClickListener2(activity));
    }
}
