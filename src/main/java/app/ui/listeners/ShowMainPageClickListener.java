/*
 * Sets showingMainPage, clears AppConfig.pageRefreshFlag and sets alarmKey to decoded string 5200.
 * Only after those three steps does it swap contentFrame's contents for smartHomeView.
 */
package app.ui.listeners;

import android.view.View;

import app.res.StringDecoder;
import com.syrorel.usleepcloud.MainActivity;

public class ShowMainPageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShowMainPageClickListener(MainActivity activity_Main) {
        activity = activity_Main;
    }

    @Override
    public void onClick(View v) {
        activity.showingMainPage = true;
        AppConfig.pageRefreshFlag = false;
        activity.alarmKey=StringDecoder.decode(5200);
        activity.contentFrame.removeAllViews();
        activity.contentFrame.addView(activity.smartHomeView);
    }
}
