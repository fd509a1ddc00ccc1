/*
 * Fixed table from Bluetooth GATT UUID strings to readable names, filled with four entries when
 * the class loads.
 */
package app.ui.listeners;

import java.util.HashMap;

/**
 * 蓝牙 GATT UUID 与名称的对应表。
 */
public class BleUuidNames {
    public static HashMap<String, String> uuidNames = new HashMap<>();

    /**
     * This string is also one of the keys below; lookups are exact, case-sensitive string matches,
     * so only lower-case UUIDs of this form will hit.
     */
    public static String heartRateMeasurementUuid = "00002a37-0000-1000-8000-00805f9b34fb";

    static {
        uuidNames.put("0000180d-0000-1000-8000-00805f9b34fb", "Heart Rate Service");
        uuidNames.put("0000180a-0000-1000-8000-00805f9b34fb", "Device Information Service");
        uuidNames.put(heartRateMeasurementUuid, "Heart Rate Measurement");
        uuidNames.put("00002a29-0000-1000-8000-00805f9b34fb", "Manufacturer Name String");
    }
}
