package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;
import app.util.LogBuilder;

public class PanelClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogBuilder.appendAndReport(new StringBuilder(), MainActivity.keyPrefix, 3841, activity);
    }
}
