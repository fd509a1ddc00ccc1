/*
 * Click listener that sets the activity's alarmKey to a decoded string, swaps the content frame to
 * show MainActivity.wifiView, and disables the back button while giving it a
 * WifiPairingClickListener.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

/**
 * 切换页面容器的内容，并禁用返回按钮。
 */
public class PageSwitchClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PageSwitchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alarmKey = StringDecoder.decode(4046);
        activity.contentFrame.removeAllViews();
        activity.contentFrame.addView(MainActivity.wifiView);
        // The new listener is attached while the button is disabled, so it acts only after other
        // code re-enables the button.
        activity.backButton.setEnabled(false);
        activity.backButton.setOnClickListener(new WifiPairingClickListener(activity));
    }
}
