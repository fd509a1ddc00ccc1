package com.solnolix.sleepmat.matDataObject;

/**
 * One Bluetooth device found by the mat (the body of a B1 60 frame, after the sub-command): six
 * address bytes, one more byte, a name length byte and the name.
 */
public class BreBluetoothInfo {
    /**
     * The six address bytes as hex digits, as the B1 51 connect frame takes them.
     */
    public String macAddress;
    public int iotVersion;
    public String bluetoothName;

    public BreBluetoothInfo(String hexPayload) {
        macAddress = hexPayload.substring(0, 12);
        iotVersion = Integer.parseInt(hexPayload.substring(12, 14), 16);
        int nameLength = Integer.parseInt(hexPayload.substring(14, 16), 16) * 2;
        bluetoothName = BreWifiInfo.toText(hexPayload.substring(16, 16 + nameLength));
    }
}
