/*
 * Opens the apnea record for the current day, week or month mode. It makes apnea the only selected
 * record type and stores the command and title. It then loads data through messageHandler in cloud
 * mode, or directly by mode otherwise. Finally it puts apneaLogView in contentLayout with either
 * the day list or a chart.
 */
package app.ui.listeners;

import android.view.View;

import app.res.StringDecoder;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class ApneaLogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ApneaLogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clearing turnoverSelected and standupSelected keeps apneaMode the only record type set,
        // so a later month redraw adds only the apnea page.
        this.activity.mainViewActive = false;
        AppConfig.recordViewActive = true;
        this.activity.turnoverSelected = false;
        this.activity.standupSelected = false;
        this.activity.apneaMode = true;
        // pendingCommand is set before either branch, so it holds the apnea command whether or not
        // the handler is used.
        this.activity.pendingCommand = StringDecoder.decode(4408);
        this.activity.recordTitle.setText(this.activity.getString(R.string.apnea_record));
        // Cloud mode leaves loading to messageHandler. Offline, week and month each load here,
        // while day mode loads its list in the day branch below, which also runs in cloud mode.
        if (AppConfig.cloudMode) {
            this.activity.messageHandler.sendEmptyMessage(0);
        } else {
            if (this.activity.weekMode) {
                StringDecoder.decode(4409);
                this.activity.updateSleepCounts();
            } else if (this.activity.monthMode) {
                StringDecoder.decode(4410);
                this.activity.loadData();
            }
        }
        // Day mode shows apneaListView and hides recordContainer. Week and month modes clear
        // recordContainer and add a fresh view, so old views never stack. With no mode set, the
        // content is left unchanged.
        if (this.activity.dayMode) {
            StringDecoder.decode(4411);
            this.activity.loadStatusList();
            this.activity.contentLayout.removeAllViews();
            this.activity.contentLayout.addView(this.activity.apneaLogView);
            this.activity.apneaListView.setVisibility(View.VISIBLE);
            this.activity.recordContainer.setVisibility(View.GONE);
        } else if (this.activity.weekMode) {
            this.activity.contentLayout.removeAllViews();
            this.activity.recordContainer.removeAllViews();
            this.activity.contentLayout.addView(this.activity.apneaLogView);
            this.activity.apneaListView.setVisibility(View.GONE);
            this.activity.recordContainer.setVisibility(View.VISIBLE);
            this.activity.recordContainer.addView(new SleepChartView4(MainActivity.appContext));
        } else if (this.activity.monthMode) {
            this.activity.contentLayout.removeAllViews();
            this.activity.recordContainer.removeAllViews();
            this.activity.contentLayout.addView(this.activity.apneaLogView);
            this.activity.apneaListView.setVisibility(View.GONE);
            this.activity.recordContainer.setVisibility(View.VISIBLE);
            this.activity.recordContainer.addView(new SleepChartView5(MainActivity.appContext));
        }
    }
}
