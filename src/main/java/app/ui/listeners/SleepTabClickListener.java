/*
 * Click handler that sets the activity's pageIndex to 5 and then calls showPage, so the index is
 * in place first.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class SleepTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SleepTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pageIndex = 5;
        this.activity.showPage();
    }
}
