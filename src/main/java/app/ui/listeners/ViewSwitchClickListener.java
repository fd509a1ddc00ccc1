/*
 * Click handler that makes contentFrame and maskLayout visible before calling
 * MainActivity.showAlarm with AppConfig.defaultPage, so the page opens inside frames that are
 * already shown.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

public class ViewSwitchClickListener implements View.OnClickListener {
        public final MainActivity activity;

        public ViewSwitchClickListener(MainActivity context) {
            this.activity = context;
        }

        @Override
        public void onClick(View v) {
            activity.contentFrame.setVisibility(View.VISIBLE);
            activity.maskLayout.setVisibility(View.VISIBLE);
            MainActivity.showAlarm(AppConfig.defaultPage);
        }
    }
