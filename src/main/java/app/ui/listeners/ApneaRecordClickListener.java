package app.ui.listeners;

import android.view.View;

import app.res.StringDecoder;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class ApneaRecordClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ApneaRecordClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Switches to the record view and selects the second tab. pendingCommand is set before
        // either the cloud or the local path uses it.
        this.activity.mainViewActive = false;
        AppConfig.recordViewActive = true;
        this.activity.thirdTabSelected = false;
        this.activity.firstTabSelected = false;
        this.activity.secondTabSelected = true;
        this.activity.pendingCommand = StringDecoder.decode(4408);
        this.activity.recordTitle.setText(this.activity.getString(R.string.apnea_record));
        // Cloud mode hands off to the handler. Otherwise list or month records are loaded locally,
        // and chart records load below in either case.
        if (AppConfig.cloudMode) {
            this.activity.commandHandler.sendEmptyMessage(0);
        } else {
            if (this.activity.listMode) {
                StringDecoder.decode(4409);
                this.activity.loadListRecords();
            } else if (this.activity.monthMode) {
                StringDecoder.decode(4410);
                this.activity.loadMonthRecords();
            }
        }
        // Chart mode shows chartLayout and hides recordContainer. List and month modes clear
        // recordContainer and add a fresh view, so old views never stack. With no mode set, the
        // content is left unchanged.
        if (this.activity.chartMode) {
            StringDecoder.decode(4411);
            this.activity.loadChartRecords();
            this.activity.contentContainer.removeAllViews();
            this.activity.contentContainer.addView(this.activity.recordView);
            this.activity.chartLayout.setVisibility(View.VISIBLE);
            this.activity.recordContainer.setVisibility(View.GONE);
        } else if (this.activity.listMode) {
            this.activity.contentContainer.removeAllViews();
            this.activity.recordContainer.removeAllViews();
            this.activity.contentContainer.addView(this.activity.recordView);
            this.activity.chartLayout.setVisibility(View.GONE);
            this.activity.recordContainer.setVisibility(View.VISIBLE);
            this.activity.recordContainer.addView(new RecordListView(MainActivity.appContext));
        } else if (this.activity.monthMode) {
            this.activity.contentContainer.removeAllViews();
            this.activity.recordContainer.removeAllViews();
            this.activity.contentContainer.addView(this.activity.recordView);
            this.activity.chartLayout.setVisibility(View.GONE);
            this.activity.recordContainer.setVisibility(View.VISIBLE);
            this.activity.recordContainer.addView(new MonthRecordView(MainActivity.appContext));
        }
    }
}
