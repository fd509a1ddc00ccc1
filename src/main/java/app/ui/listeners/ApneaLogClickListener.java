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
        // Switches to the record view and selects the second tab. pendingCommand is set before
        // either the cloud or the local path uses it.
        this.activity.mainViewActive = false;
        AppConfig.recordViewActive = true;
        this.activity.otherStatusMode = false;
        this.activity.leaveMode = false;
        this.activity.apneaMode = true;
        this.activity.pendingCommand = StringDecoder.decode(4408);
        this.activity.apneaLogButtonText.setText(this.activity.getString(R.string.apnea_record));
        // Cloud mode hands off to the handler. Otherwise list or month records are loaded locally,
        // and chart records load below in either case.
        if (AppConfig.cloudMode) {
            this.activity.messageHandler.sendEmptyMessage(0);
        } else {
            if (this.activity.isAlarmSet) {
                StringDecoder.decode(4409);
                this.activity.updateSleepCounts();
            } else if (this.activity.isMonthMode) {
                StringDecoder.decode(4410);
                this.activity.countEvents();
            }
        }
        // Chart mode shows chartLayout and hides recordContainer. List and month modes clear
        // recordContainer and add a fresh view, so old views never stack. With no mode set, the
        // content is left unchanged.
        if (this.activity.isDayMode) {
            StringDecoder.decode(4411);
            this.activity.loadStatusList();
            this.activity.sleepLogViewFlipper.removeAllViews();
            this.activity.sleepLogViewFlipper.addView(this.activity.apneaLogView);
            this.activity.apneaListView.setVisibility(View.VISIBLE);
            this.activity.apenaLogFlipper.setVisibility(View.GONE);
        } else if (this.activity.isAlarmSet) {
            this.activity.sleepLogViewFlipper.removeAllViews();
            this.activity.apenaLogFlipper.removeAllViews();
            this.activity.sleepLogViewFlipper.addView(this.activity.apneaLogView);
            this.activity.apneaListView.setVisibility(View.GONE);
            this.activity.apenaLogFlipper.setVisibility(View.VISIBLE);
            this.activity.apenaLogFlipper.addView(new SleepChartView4(MainActivity.appContext));
        } else if (this.activity.isMonthMode) {
            this.activity.sleepLogViewFlipper.removeAllViews();
            this.activity.apenaLogFlipper.removeAllViews();
            this.activity.sleepLogViewFlipper.addView(this.activity.apneaLogView);
            this.activity.apneaListView.setVisibility(View.GONE);
            this.activity.apenaLogFlipper.setVisibility(View.VISIBLE);
            this.activity.apenaLogFlipper.addView(new SleepChartView5(MainActivity.appContext));
        }
    }
}
