/*
 * Opens the turnover record. It selects turnover over standup and apnea, sets pendingCommand and
 * the title, and refreshes data for the current range. It then shows the turnover page, as a list
 * in day mode or as a week or month chart.
 */
package app.ui.listeners;

import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import static app.res.StringDecoder.decode;

public class TurnoverLogClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public TurnoverLogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recordTabActive = false;
        AppConfig.chartShown = true;
        activity.apneaMode = false;
        activity.turnoverSelected = true;
        activity.standupSelected = false;
        // pendingCommand is set on every click, but messageHandler is only posted to in cloud
        // mode.
        activity.pendingCommand = decode(4079);
        activity.recordTitle.setText(activity.getString(R.string.turnover_record));
        // Cloud mode hands the refresh to the handler. Otherwise week mode recounts with
        // updateSleepCounts and month mode reloads with loadData. Day mode does nothing here and
        // loads its list below.
        if(AppConfig.cloudMode) {
            activity.messageHandler.sendEmptyMessage(0);
        } else if(activity.weekMode) {
            decode(4080);
            activity.updateSleepCounts();
        } else if(activity.monthMode) {
            decode(4081);
            activity.loadData();
        }
        // Day mode shows the list and hides chartFrame. Week and month hide the list and show a
        // fresh chart in chartFrame.
        if(activity.dayMode) {
            decode(4082);
            activity.loadStatusList();
            activity.contentLayout.removeAllViews();
            activity.contentLayout.addView(activity.turnoverLogView);
            activity.turnoverListView.setVisibility(View.VISIBLE);
            activity.chartFrame.setVisibility(View.GONE);
        } else if(activity.weekMode) {
            // chartFrame is emptied before the new chart is added, so charts from earlier clicks
            // do not pile up.
            activity.chartFrame.removeAllViews();
            activity.contentLayout.removeAllViews();
            activity.contentLayout.addView(activity.turnoverLogView);
            activity.turnoverListView.setVisibility(View.GONE);
            activity.chartFrame.setVisibility(View.VISIBLE);
            activity.chartFrame.addView(new SleepChartView4(MainActivity.appContext));
        } else if(activity.monthMode) {
            activity.chartFrame.removeAllViews();
            activity.contentLayout.removeAllViews();
            activity.contentLayout.addView(activity.turnoverLogView);
            activity.turnoverListView.setVisibility(View.GONE);
            activity.chartFrame.setVisibility(View.VISIBLE);
            activity.chartFrame.addView(new SleepChartView5(MainActivity.appContext));
        } else {
            // If no range flag is set, the content area stays as it was, although the flags,
            // command and title above have already changed.
            return;
        }
    }

}
