/*
 * Opens the standup record, the page built from leaveLogView, for the current day, week or month
 * mode. It makes standup the only selected record type and stores the command and title. It loads
 * data through messageHandler or by mode, then rebuilds contentLayout.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

public class LeaveLogClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public LeaveLogClickListener(MainActivity activity) { this.activity = activity; }


    public void onClick(View view) {
        activity.subPageShown = false;
        AppConfig.standupActive = true;
        activity.standupSelected = true;
        activity.apneaMode = false;
        activity.turnoverSelected = false;
        activity.pendingCommand = StringDecoder.decode(3842);
        activity.recordTitle.setText(activity.getString(R.string.standup_record));
        // With refreshViaHandler set, loading goes to messageHandler and no mode branch runs here;
        // day mode loads its list below either way.
        if(AppConfig.refreshViaHandler) {
            activity.messageHandler.sendEmptyMessage(0);
        } else if(activity.weekMode) {
            StringDecoder.decode(3843);
            activity.updateSleepCounts();
        } else if(activity.monthMode) {
            StringDecoder.decode(3844);
            activity.loadData();
        }

        // contentLayout is cleared before the mode check, so with no mode set the page is left
        // empty.
        activity.contentLayout.removeAllViews();
        if(activity.dayMode) {
            StringDecoder.decode(3845);
            activity.loadStatusList();
            activity.contentLayout.addView(activity.leaveLogView);
            activity.leaveListView.setVisibility(View.VISIBLE);
            activity.recordFrame.setVisibility(View.GONE);
        } else if(activity.weekMode) {
            // recordFrame is emptied before the chart is added, so repeat clicks replace the chart
            // instead of stacking charts.
            activity.recordFrame.removeAllViews();
            activity.contentLayout.addView(activity.leaveLogView);
            activity.leaveListView.setVisibility(View.GONE);
            activity.recordFrame.setVisibility(View.VISIBLE);
            activity.recordFrame.addView(new SleepChartView4(MainActivity.appContext));
        } else if(activity.monthMode) {
            activity.recordFrame.removeAllViews();
            activity.contentLayout.addView(activity.leaveLogView);
            activity.leaveListView.setVisibility(View.GONE);
            activity.recordFrame.setVisibility(View.VISIBLE);
            activity.recordFrame.addView(new SleepChartView5(MainActivity.appContext));
        }

    }
}
