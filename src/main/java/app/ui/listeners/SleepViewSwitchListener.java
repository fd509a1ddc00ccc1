package app.ui.listeners;

import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import static app.res.StringDecoder.decode;

public class SleepViewSwitchListener implements View.OnClickListener {

    public final MainActivity activity;

    public SleepViewSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Selects the turnover record: only turnoverSelected is true, and the record tab flag is
        // cleared.
        activity.recordTabActive = false;
        AppConfig.chartShown = true;
        activity.heartRateSelected = false;
        activity.turnoverSelected = true;
        activity.breathSelected = false;
        activity.requestType = decode(4079);
        activity.recordTitleText.setText(activity.getString(R.string.turnover_record));
        // Cloud mode requests data through the handler. Otherwise week or month data loads
        // locally. Day data loads in the second chain below, even in cloud mode.
        if(AppConfig.cloudMode) {
            activity.requestHandler.sendEmptyMessage(0);
        } else if(activity.weekRange) {
            decode(4080);
            activity.loadWeekData();
        } else if(activity.monthRange) {
            decode(4081);
            activity.loadMonthData();
        }
        // Week and month clear chartFrame and add a new chart view on each click. If no range flag
        // is set, the container is left unchanged.
        if(activity.dayRange) {
            decode(4082);
            activity.loadDayData();
            activity.recordContainer.removeAllViews();
            activity.recordContainer.addView(activity.recordChartView);
            activity.chartPanel.setVisibility(View.VISIBLE);
            activity.chartFrame.setVisibility(View.GONE);
        } else if(activity.weekRange) {
            activity.chartFrame.removeAllViews();
            activity.recordContainer.removeAllViews();
            activity.recordContainer.addView(activity.recordChartView);
            activity.chartPanel.setVisibility(View.GONE);
            activity.chartFrame.setVisibility(View.VISIBLE);
            activity.chartFrame.addView(new WeekBarChart(MainActivity.appContext));
        } else if(activity.monthRange) {
            activity.chartFrame.removeAllViews();
            activity.recordContainer.removeAllViews();
            activity.recordContainer.addView(activity.recordChartView);
            activity.chartPanel.setVisibility(View.GONE);
            activity.chartFrame.setVisibility(View.VISIBLE);
            activity.chartFrame.addView(new SleepChartView5(MainActivity.appContext));
        } else {
            return;
        }
    }

}
