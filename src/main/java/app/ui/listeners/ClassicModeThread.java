/*
 * Sets the shared MainActivity.deviceController to MatType.MAT_CLASSIC when the thread runs; any
 * exception is only printed.
 */
package app.ui.listeners;

import com.syrorel.usleepcloud.MainActivity;

import app.device.bridge.connection.MatType;

/** 设置为 MAT_CLASSIC */
public final class ClassicModeThread extends Thread {
    @Override
    public void run() {
        try {
            MainActivity.deviceController.setMatType(MatType.MAT_CLASSIC);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
