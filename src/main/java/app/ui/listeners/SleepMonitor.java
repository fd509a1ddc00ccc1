/*
 * Holds counters, flags and timestamps, exposes five flags through getters, and can blink
 * MainActivity.peakView. DelayedMessageThread sends message 0, waits 300 ms, then sends message 1.
 * uiHandler shows the view for 0 and hides it for 1. The stage counters and since-dates are
 * static, so every instance shares them.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import java.util.Date;

public class SleepMonitor {

    public int[] values = new int[3];
    public int minDuration = 0;
    public int threshold = 150;
    public int countB = 0;
    public int countC = 0;
    public int countC2;
    public int countE = 0;
    public int countD = 0;
    public int countW = 0;
    public int countU = 0;
    /**
     * Static and shared by all instances. The constructor resets only stage1Count among these, so
     * the other stages keep values across new monitors.
     */
    public static int stage1Count = 0;
    public static int stage2Count = 0;
    public static int stage3Count = 0;
    public static int stage4Count = 0;
    public static int stage5Count = 0;
    public static Date stage1Since = null;
    public static Date stage2Since = null;
    public static Date stage3Since = null;
    public static Date stage4Since = null;
    public static Date stage5Since = null;
    public int timeoutMs = 0;
    public int windowMs = 0;
    public int countJ = 0;
    public int countK = 0;
    public int countL = 0;
    public int countM = 0;
    public int countN = 0;
    public int level = 1;
    public int stage = 1;
    public int mode = 0;
    public int prevStage;
    public int prevStatus;
    public boolean flagR = false;
    public boolean flagT = false;
    public boolean flagV = false;
    public boolean flagX = false;
    public Date timeY = null;
    public boolean flagZ = false;
    public boolean flagD = false;
    public Date timeA = null;
    public Date timeB = null;

    public boolean isSleepDetected() {
        return flagD;
    }

    public boolean isStandUpDetected() {
        return flagX;
    }

    public boolean isLying() {
        return flagR;
    }

    public boolean isSitting() {
        return flagT;
    }

    public boolean isLeaving() {
        return flagV;
    }

    /**
     * Sets timeoutMs to 60000 and windowMs to 50000, and starts prevStage and prevStatus at -1.
     */
    public SleepMonitor() {
        timeoutMs = 60000;
        windowMs = 50000;
        countJ = 0;
        countK = 0;
        countL = 0;
        countM = 0;
        countN = 0;
        level = 1;
        stage1Count = 0;
        mode = 0;
        prevStage = -1;
        prevStatus = -1;
    }

    /**
     * Built at field initialisation, so it binds to the constructing thread's looper, and that
     * must be the UI thread for the visibility calls. Message codes other than 0 and 1 are
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 0:
                    // blink the indicator view on, then off
                    MainActivity.peakView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    MainActivity.peakView.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };
    /**
     * Shows peakView for about 300 ms, then hides it. The view changes go through uiHandler
     * because this code runs off the UI thread.
     */
    public class DelayedMessageThread extends Thread {
        /**
         * An interrupt during the sleep is printed and the hide message is still sent, so the view
         * does not stay visible.
         */
        public void run() {

            Message msg = new Message();
            msg.what = 0;
            uiHandler.sendMessage(msg);
            try {
                Thread.sleep(300);
            } catch(InterruptedException e) {
                e.printStackTrace();
            }

            Message msg1 = new Message();
            msg1.what = 1;
            uiHandler.sendMessage(msg1);
        }
    }

}
