/*
 * Click handler for the mat edit form. It checks the three text fields first, then the stored mat
 * count, then connectivity. Only when all three checks pass does it post a message to the page's
 * loginHandler. Otherwise the first check that fails shows its own long toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.Activity_Welcome_page;

import app.util.HexUtil;
import app.res.StringDecoder;

/**
 * 欢迎页按钮点击监听器：校验输入、床垫数量和网络后，向页面的 Handler 发送 index * 100 消息，否则提示用户。
 */
public class EditMatConfirmListener implements View.OnClickListener {

    public final Activity_Welcome_page welcomePage;
    /**
     * Sets the message code. For example, index 3 posts what = 300.
     */
    public final int index;

    public EditMatConfirmListener(Activity_Welcome_page welcomePage, int index) {
        this.welcomePage = welcomePage;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // A field counts as unfilled when its text equals its decoded entry, and any one such
        // field shows field_is_null.
        if (!welcomePage.editMatNameEdit.getText().toString().equals(StringDecoder.decode(5051)) &&
            !welcomePage.editAccountEdit.getText().toString().equals(StringDecoder.decode(5052)) &&
            !welcomePage.editPasswordEdit.getText().toString().equals(StringDecoder.decode(5053))) {
            // Five or more stored mats block the add and show the limit toast.
            if (welcomePage.matSet.size() < 5) {
                if (HexUtil.isNetworkAvailable(welcomePage.getApplicationContext()) ||
                    HexUtil.isWifiAvailable(welcomePage.getApplicationContext())) {
                    welcomePage.loginHandler.sendEmptyMessage(index * 100);
                } else {
                    Toast.makeText(welcomePage,
                        welcomePage.getString(R.string.tips_wifi_connect_failed),
                        Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(welcomePage,
                    welcomePage.getString(R.string.up_to_four_new_mattresses),
                    Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(welcomePage,
                welcomePage.getString(R.string.field_is_null),
                Toast.LENGTH_LONG).show();
        }
    }
}
