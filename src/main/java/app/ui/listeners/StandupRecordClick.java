package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.res.StringDecoder;

public class StandupRecordClick implements View.OnClickListener {
    private final MainActivity activity;

    public StandupRecordClick(MainActivity activity) { this.activity = activity; }


    public void onClick(View view) {
        // Selection flags and recordType are set before any refresh or view swap runs.
        activity.subPageShown = false;
        AppConfig.standupActive = true;
        activity.standupSelected = true;
        activity.firstRecordSelected = false;
        activity.secondRecordSelected = false;
        activity.recordType = StringDecoder.decode(3842);
        activity.recordTitleText.setText(activity.getString(R.string.standup_record));
        // With refreshViaHandler set, message 0 goes to uiHandler and the direct list or month
        // refresh is skipped. The chart refresh below still runs.
        if(AppConfig.refreshViaHandler) {
            activity.uiHandler.sendEmptyMessage(0);
        } else if(activity.listMode) {
            StringDecoder.decode(3843);
            activity.refreshListRecords();
        } else if(activity.monthMode) {
            StringDecoder.decode(3844);
            activity.refreshMonthRecords();
        }

        // The container is cleared once, and each branch adds recordPage back. With no mode flag
        // set, it stays empty.
        activity.contentContainer.removeAllViews();
        // chartMode takes precedence over listMode and monthMode, and only one branch runs.
        if(activity.chartMode) {
            StringDecoder.decode(3845);
            activity.refreshChartRecords();
            activity.contentContainer.addView(activity.recordPage);
            activity.chartLayout.setVisibility(View.VISIBLE);
            activity.recordFrame.setVisibility(View.GONE);
        } else if(activity.listMode) {
            // Emptying recordFrame makes the new list view replace the old one instead of stacking
            // on it.
            activity.recordFrame.removeAllViews();
            activity.contentContainer.addView(activity.recordPage);
            activity.chartLayout.setVisibility(View.GONE);
            activity.recordFrame.setVisibility(View.VISIBLE);
            activity.recordFrame.addView(new RecordListView(MainActivity.appContext));
        } else if(activity.monthMode) {
            activity.recordFrame.removeAllViews();
            activity.contentContainer.addView(activity.recordPage);
            activity.chartLayout.setVisibility(View.GONE);
            activity.recordFrame.setVisibility(View.VISIBLE);
            activity.recordFrame.addView(new MonthRecordView(MainActivity.appContext));
        }

    }
}
