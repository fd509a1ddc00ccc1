/*
 * Replaces the contents of the activity's contentFrame with the static devicePage and records
 * decoded string 3633 as currentPage.
 */
package app.ui.listeners;

import android.view.View;

import app.res.StringDecoder;
import com.syrorel.usleepcloud.MainActivity;

public class ShowDevicePageClickListener implements View.OnClickListener{
    public final MainActivity activity;

    public ShowDevicePageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A view can have only one parent, so the frame is emptied first. That detaches devicePage
        // if it is already shown before it is added again.
        activity.contentFrame.removeAllViews();
        activity.contentFrame.addView(MainActivity.devicePage);
        activity.currentPage=StringDecoder.decode(3633);
    }
}
