package app.device.setup.model;

/**
 * Kind of device chosen on the device setup page: a Bluetooth mat, a Wi-Fi network or a UID.
 */
public enum DeviceKind {
    BLUETOOTH_DEVICE,
    WIFI_DEVICE,
    UID_DEVICE
}
