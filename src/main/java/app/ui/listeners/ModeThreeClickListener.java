/*
 * Sets the activity's photoIndex to 3 and then launches the album picker, so the index is in place
 * before picking starts.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ModeThreeClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ModeThreeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoIndex = 3;
        activity.pickFromAlbum();
    }

}
