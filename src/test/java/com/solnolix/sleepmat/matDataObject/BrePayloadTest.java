/*
 * Builds mat payloads as uppercase hex strings and checks how BreWifiInfo and BreBluetoothInfo
 * split them into fields. The Wi-Fi test wraps a record in a B1 40 frame and cuts the body back
 * out the way the parser does. It checks the decoded SSID and that the fields rejoin into the
 * record. The Bluetooth test passes a body that still ends in FF.
 */
package com.solnolix.sleepmat.matDataObject;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class BrePayloadTest {

    /**
     * Each UTF-8 byte becomes two uppercase hex digits, so 家, which takes three bytes, gives six.
     */
    static String hex(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    // the body the parser cuts from a B1 40 frame: "B1" "40" length, body, "FF"
    static String wifiBody(String frame) {
        // The length byte at characters 4 and 5 counts bytes, so it is doubled to count hex
        // digits.
        int length = Integer.parseInt(frame.substring(4, 6), 16) * 2;
        return frame.substring(6, 6 + length);
    }

    @Test
    public void wifiRecordSplitsIntoTheConnectFields() {
        String ssid = "家-Net";
        String record = String.format("%02X", ssid.getBytes(StandardCharsets.UTF_8).length) + hex(ssid)
                + "05" + "04" + "03" + "0B" + "01" + "00";
        // record.length() / 2 is the record's byte count: 1 + 7 + 6 = 14, written 0E.
        String frame = "B140" + String.format("%02X", record.length() / 2) + record + "FF";

        BreWifiInfo info = new BreWifiInfo(wifiBody(frame));
        assertEquals(ssid, info.ssid);
        // baseLength and headerField both come from the SSID's byte count, 3 + 4 = 7, not from its
        // 5 characters.
        assertEquals(7, info.baseLength);
        assertEquals("07", info.headerField);
        assertEquals(hex(ssid), info.networkField);
        assertEquals("05", info.securityType);
        assertEquals("04", info.encryptionType);
        assertEquals("03", info.keyFormat);
        assertEquals("0B", info.optionField);
        assertEquals("01", info.flagField);
        assertEquals("00", info.extraField);
        // the fields in send order give back the record the mat sent
        assertEquals(record, info.headerField + info.networkField + info.securityType + info.encryptionType
                + info.keyFormat + info.optionField + info.flagField + info.extraField);
    }

    @Test
    public void bluetoothRecordGivesAddressAndName() {
        // what the parser passes: from after "B160" up to and including the closing FF
        String body = "A1B2C3D4E5F6" + "02" + "06" + hex("Mat-01") + "FF";
        BreBluetoothInfo info = new BreBluetoothInfo(body);
        assertEquals("A1B2C3D4E5F6", info.macAddress);
        // 02 is the version byte, and the 06 after it is the byte count of Mat-01.
        assertEquals(2, info.iotVersion);
        assertEquals("Mat-01", info.bluetoothName);
    }
}
