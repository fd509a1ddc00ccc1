package app.device.ble.model;

/**
 * Which value the text field on the device page edits: the Bluetooth name, or the connection or
 * configuration password, either sent to the mat or only stored.
 */
public enum SettingField {
    BLUETOOTH_NAME,
    CONNECTION_PASSWORD,
    CONFIGURATION_PASSWORD,
    SET_CONNECTION_PASSWORD,
    SET_CONFIGURATION_PASSWORD
}
