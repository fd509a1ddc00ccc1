package com.syrorel.usleepcloud;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.ui.listeners.BleUuidNames;
import app.util.HexUtil;

import java.util.UUID;

/**
 * Service for managing connection and data communication with a GATT server
 * hosted on a given Bluetooth LE device.
 */
public class BluetoothLeService extends Service
{
    public final static String TAG = BluetoothLeService.class.getSimpleName();


    // Bluetooth connection state
    public int connectionState;

    /**
     * close() sets this to null. The connected callback and writeCharacteristic call it without a
     * null check, so both need an open client.
     */
    public BluetoothGatt bluetoothGatt;
    // Implements callback methods for GATT events the app cares about.
    // For example, connection change and services discovered.
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback()
    {
        // Connected records the state, broadcasts it and starts service discovery on the stored
        // client. Disconnected records the state and broadcasts it. Other states are ignored.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
        {
            String intentAction;

            // states
            if (newState == BluetoothProfile.STATE_CONNECTED)
            {
                intentAction = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
                connectionState = BluetoothProfile.STATE_CONNECTED;
                broadcastUpdate(intentAction);
                TAG.toString();
                // discoverServices() runs while the string is built. That call is what starts
                // discovery, and its boolean result is only appended.
                HexUtil.builderFrom("Attempting to start service discovery:")
                    .append(bluetoothGatt.discoverServices())
                    .toString();
            }
            else if (newState == BluetoothProfile.STATE_DISCONNECTED)
            {
                intentAction = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
                connectionState = BluetoothProfile.STATE_DISCONNECTED;
                TAG.toString();
                broadcastUpdate(intentAction);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status)
        {
            // Only a successful discovery is broadcast. A failure builds a message and nothing
            // more.
            if (status == BluetoothGatt.GATT_SUCCESS)
            {
                BluetoothLeService.this.broadcastUpdate("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
            }
            else
            {
                TAG.toString();
                String message = "onServicesDiscovered received: " + status;
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {
            if (status == BluetoothGatt.GATT_SUCCESS)
            {
                BluetoothLeService.this.broadcastUpdate("com.example.bluetooth.le.ACTION_DATA_AVAILABLE", characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
        {
        	// Notifications use the same action as reads, so receivers handle both alike.
        	BluetoothLeService.this.broadcastUpdate("com.example.bluetooth.le.ACTION_DATA_AVAILABLE", characteristic);
        }
    };

    public static final UUID HEART_RATE_SERVICE_UUID = UUID.fromString(BleUuidNames.heartRateMeasurementUuid);

    /**
     * Broadcast a character changed event
     *
     * @param action - The action
     */
    public final void broadcastUpdate(String action)
    {
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    /**
     * Broadcast a character updated event
     *
     * @param action - The action
     * @param characteristic - The characteristic
     */
    public final void broadcastUpdate(String action, BluetoothGattCharacteristic characteristic)
    {
        // Heart-rate data goes out as a decimal string. Anything else goes out as hex bytes.
        Intent intent = new Intent(action);

        // The heart rate characteristic sends the rate; all others send the data formatted in HEX.
        String data;
        if (HEART_RATE_SERVICE_UUID.equals(characteristic.getUuid()))
        {
            // Bit 0x01 of the value's first (flags) byte chooses a 16-bit or 8-bit read, taken at
            // offset 1, past the first byte.
            int flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            int format = -1;
            if ((flag & 0x01) != 0)
            {
                format = BluetoothGattCharacteristic.FORMAT_UINT16;
            }
            else
            {
                format = BluetoothGattCharacteristic.FORMAT_UINT8;
            }
            final int heartRate = characteristic.getIntValue(format, 1);
            String.format("Received heart rate: %d", heartRate);
            data =  String.valueOf(heartRate);
            intent.putExtra("com.example.bluetooth.le.EXTRA_DATA", data);
        }
        else
        {
            final byte[] thedata = characteristic.getValue();
            // For a null or empty value the broadcast is still sent, but without EXTRA_DATA.
            if (thedata != null && thedata.length > 0)
            {
                final StringBuilder stringBuilder = new StringBuilder(thedata.length);
                for (byte byteChar : thedata)
                {
                    // Two uppercase hex digits and a space per byte. For example, bytes 0x0A and
                    // -1 give "0A FF ".
                    stringBuilder.append(String.format("%02X ", byteChar));
                }
                data = stringBuilder.toString();
                intent.putExtra("com.example.bluetooth.le.EXTRA_DATA", data);
            }
        }

        sendBroadcast(intent);
    }

    /**
     * Carries no methods. The same binder is returned to every client.
     */
    public class LocalBinder extends Binder
    {
    }

    public final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        // BluetoothGatt.close() is called here so that resources are cleaned up
        // when the UI is disconnected from the Service.
        close();
        return super.onUnbind(intent);
    }

    /**
     * Closes the GATT client, if any, and releases it.
     */
    public void close()
    {
        // Calling it again after the client is closed does nothing.
        if (bluetoothGatt == null)
        {
            return;
        }
        bluetoothGatt.close();
        bluetoothGatt = null;
    }


    /**
     * Writes the given {@code BluetoothGattCharacteristic} to the connected device.
     *
     * @param characteristic The characteristic to write.
     * @return always true
     */
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic)
    {
        bluetoothGatt.writeCharacteristic(characteristic);
        return true;
    }


}
