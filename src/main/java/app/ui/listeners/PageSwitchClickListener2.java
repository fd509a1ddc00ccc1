/*
 * On click, replaces whatever contentFrame holds with activity.aboutView and sets
 * activity.alarmKey to StringDecoder.decode(4001). Clearing first lets aboutView be re-added if it
 * was already shown.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

public class PageSwitchClickListener2 implements View.OnClickListener {

    public final MainActivity activity;

    public PageSwitchClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentFrame.removeAllViews();
        activity.contentFrame.addView(activity.aboutView);
        activity.alarmKey = StringDecoder.decode(4001);
    }
}
