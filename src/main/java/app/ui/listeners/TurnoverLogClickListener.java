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
        // Selects the turnover record: only turnoverSelected is true, and the record tab flag is
        // cleared.
        activity.recordTabActive = false;
        AppConfig.chartShown = true;
        activity.apneaMode = false;
        activity.otherStatusMode = true;
        activity.leaveMode = false;
        activity.pendingCommand = decode(4079);
        activity.apneaLogButtonText.setText(activity.getString(R.string.turnover_record));
        // Cloud mode requests data through the handler. Otherwise week or month data loads
        // locally. Day data loads in the second chain below, even in cloud mode.
        if(AppConfig.cloudMode) {
            activity.messageHandler.sendEmptyMessage(0);
        } else if(activity.isAlarmSet) {
            decode(4080);
            activity.updateSleepCounts();
        } else if(activity.isMonthMode) {
            decode(4081);
            activity.countEvents();
        }
        // Week and month clear chartFrame and add a new chart view on each click. If no range flag
        // is set, the container is left unchanged.
        if(activity.isDayMode) {
            decode(4082);
            activity.loadStatusList();
            activity.sleepLogViewFlipper.removeAllViews();
            activity.sleepLogViewFlipper.addView(activity.turnoverLogView);
            activity.turnoverListView.setVisibility(View.VISIBLE);
            activity.turnoverLogFlipper.setVisibility(View.GONE);
        } else if(activity.isAlarmSet) {
            activity.turnoverLogFlipper.removeAllViews();
            activity.sleepLogViewFlipper.removeAllViews();
            activity.sleepLogViewFlipper.addView(activity.turnoverLogView);
            activity.turnoverListView.setVisibility(View.GONE);
            activity.turnoverLogFlipper.setVisibility(View.VISIBLE);
            activity.turnoverLogFlipper.addView(new SleepChartView4(MainActivity.appContext));
        } else if(activity.isMonthMode) {
            activity.turnoverLogFlipper.removeAllViews();
            activity.sleepLogViewFlipper.removeAllViews();
            activity.sleepLogViewFlipper.addView(activity.turnoverLogView);
            activity.turnoverListView.setVisibility(View.GONE);
            activity.turnoverLogFlipper.setVisibility(View.VISIBLE);
            activity.turnoverLogFlipper.addView(new SleepChartView5(MainActivity.appContext));
        } else {
            return;
        }
    }

}
