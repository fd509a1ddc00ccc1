/*
 * Click handler for a registration form. It copies the six EditText contents into MainActivity
 * fields, then either posts message 0 to activity.registerHandler or shows the register_error6
 * toast. The copies happen before the comparison, so the activity holds the current form values in
 * both outcomes.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class RegisterClickListener implements View.OnClickListener {

	public final MainActivity activity;
	
	public final EditText accountEdit;
	public final EditText passwordEdit;
	public final EditText confirmPasswordEdit;
	public final EditText emailEdit;
	public final EditText phoneEdit;
	public final EditText nameEdit;
	
	public RegisterClickListener(MainActivity activity, EditText accountEdit,
			EditText passwordEdit, EditText confirmPasswordEdit,
			EditText emailEdit, EditText phoneEdit, EditText nameEdit) {
		super();
		this.activity = activity;
		this.accountEdit = accountEdit;
		this.passwordEdit = passwordEdit;
		this.confirmPasswordEdit = confirmPasswordEdit;
		this.emailEdit = emailEdit;
		this.phoneEdit = phoneEdit;
		this.nameEdit = nameEdit;
	}



	@Override
	public void onClick(View v) {
		activity.account = accountEdit.getText().toString();
		activity.password = passwordEdit.getText().toString();
		activity.confirmPassword = confirmPasswordEdit.getText().toString();
		activity.userEmail = emailEdit.getText().toString();
		activity.phone = phoneEdit.getText().toString();
		activity.familyName = nameEdit.getText().toString();
		// 如果两次输入密码一样，则开始注册，否则直接提示密码不一样
		if (activity.password.equals(activity.confirmPassword)) {
			// Only an empty message is sent, so the form values reach registration solely through
			// the activity fields set above.
			activity.registerHandler.sendEmptyMessage(0);
		} else {
			
			Toast.makeText(activity.getApplicationContext(), R.string.register_error6, Toast.LENGTH_LONG).show();
		}
	}

}
