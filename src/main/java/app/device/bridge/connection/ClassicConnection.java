/*
 * Wraps a shared Bluetooth manager as a Connection that takes and reports hex strings. The
 * constructor creates the static BluetoothManager.manager once, keeps it in iotc only when a
 * Bluetooth adapter exists, and registers this object on it. connect and disconnect pass the work
 * to iotc, and send decodes hex before writing. onConnected and onDisconnected are the entry
 * points that update state and tell the listener.
 */
package app.device.bridge.connection;

import android.content.Context;

import app.bluetooth.connection.BluetoothManager;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class ClassicConnection extends Connection {

    public static volatile ClassicConnection instance = null;
    /**
     * Null when BluetoothManager.bluetoothAdapter is null; connect and disconnect then skip the
     * manager entirely.
     */
    public static volatile BluetoothManager iotc;


    public ClassicConnection(Context context) {
        type = MatType.MAT_CLASSIC;
        state = ConnectionState.NOT_CONNECTED;
        // Creates the manager only on first construction, so later instances reuse the same static
        // manager.
        if (BluetoothManager.manager == null)
            BluetoothManager.manager = new BluetoothManager(context);
        iotc = BluetoothManager.bluetoothAdapter == null ? null : BluetoothManager.manager;
        if (iotc != null)
            iotc.connection = this;
    }

    @Override
    public boolean connect() {

        // A second call while already connected does nothing and reports success.
        if (state == ConnectionState.CONNECTED)
            return true;

        state = ConnectionState.CONNECTING;

        // With no manager the call fails, but the state has already been set to CONNECTING.
        if (iotc == null)
            return false;

        // Success here means only that autoConnect was started; CONNECTED is set later in
        // onConnected.
        iotc.autoConnect();
        return true;
    }


    @Override
    public boolean disconnect() {
        if (iotc != null)
            iotc.disconnect();
        return true;
    }


    @Override
    public void send(String data) {

        try {



            // Odd-length or non-hex input throws DecoderException, so nothing is written and the
            // listener is not told; for example "0A1" is dropped.
            byte[] bytes = Hex.decodeHex(data.toCharArray());


            // The listener hears about the data before it is written.
            if (listener != null)
                listener.onDataSent(data);

            iotc.write(bytes);

        } catch (DecoderException exception) {
            // data that is not valid hex is not sent
        }


    }

    @Override
    public void sendBytes(byte[] bytes) {
        ///NA
    }

    public void onConnected() {

        state = ConnectionState.CONNECTED;
        if (listener != null)
            listener.onConnected();


    }

    public void onDisconnected() {


        state = ConnectionState.NOT_CONNECTED;
        if (listener != null)
            listener.onDisconnected();
    }


}
