/*
 * Sets the activity's photoIndex to 1 before calling pickFromAlbum, so the index is already in
 * place when the album pick starts.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ModeSwitchClick implements View.OnClickListener {
    private final MainActivity activity;

    public ModeSwitchClick(MainActivity activity) { this.activity = activity; }

    public void onClick(View view) {
        activity.photoIndex = 1;
        activity.pickFromAlbum();
    }
}
