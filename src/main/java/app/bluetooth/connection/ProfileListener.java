/*
 * Receives the A2DP proxy requested in BluetoothManager's constructor, stores it in the static
 * a2dpProfile that findConnectedDevice reads, and sets the manager's state on connect and
 * disconnect; callbacks for other profiles change nothing.
 */
package app.bluetooth.connection;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothProfile;

public class ProfileListener implements BluetoothProfile.ServiceListener {

    public final BluetoothManager manager;

    public ProfileListener( BluetoothManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {

        if (profile == BluetoothProfile.A2DP) {
            BluetoothManager.a2dpProfile = (BluetoothA2dp) proxy;
            manager.setState(ConnectionState.STATE_CONNECTED_PROFILE_A2DP);
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {

        if (profile == BluetoothProfile.A2DP) {
            BluetoothManager.a2dpProfile = null;
            manager.setState(ConnectionState.STATE_NONE);
        }
    }
}
