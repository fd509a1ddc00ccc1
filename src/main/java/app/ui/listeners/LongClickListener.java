/*
 * Long-press handler that passes a new StringBuilder, AppConfig.keyPrefix, the number 2417 and the
 * activity to HexUtil.appendAndShow.
 */
package app.ui.listeners;

import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

public class LongClickListener implements View.OnLongClickListener {
        // OnLongClickListener implementation
        public final MainActivity activity;

        public LongClickListener(MainActivity context) {
            this.activity = context;
        }

        @Override
        public boolean onLongClick(View v) {
            HexUtil.appendAndShow(new StringBuilder(), AppConfig.keyPrefix, 2417, activity);
            // Returning true consumes the long press, so Android does not also deliver a click for
            // the same gesture.
            return true;
        }
    }
