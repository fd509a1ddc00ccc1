/*
 * Click handler that passes a new empty StringBuilder, AppConfig.keyPrefix, the number 4247 and
 * the owning activity to HexUtil.appendAndReport, which does all the work.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class ActionClickListener6 implements View.OnClickListener {
        public final MainActivity activity;

        public ActionClickListener6(MainActivity context) {
            this.activity = context;
        }

        @Override
        public void onClick(View v) {
            HexUtil.appendAndReport(new StringBuilder(), AppConfig.keyPrefix, 4247, activity);
        }
    }
