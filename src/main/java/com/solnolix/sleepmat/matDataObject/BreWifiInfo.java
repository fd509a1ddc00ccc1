package com.solnolix.sleepmat.matDataObject;

import java.nio.charset.StandardCharsets;

/**
 * One network from the mat's Wi-Fi list (the body of a B1 40 frame). The body is the record the
 * mat expects back in the B1 31 connect frame: one byte of SSID length, the SSID bytes, then one
 * byte each for security type, encryption type, key format, option, flag and extra.
 */
public class BreWifiInfo {
    public String headerField;
    public String networkField;
    public String securityType;
    public String encryptionType;
    public String keyFormat;
    public String optionField;
    public String flagField;
    public String extraField;
    public String ssid;
    /**
     * SSID length in bytes; the connect frame's length byte is this plus 9 plus the key length.
     */
    public int baseLength;

    public BreWifiInfo(String hexPayload) {
        headerField = hexPayload.substring(0, 2);
        baseLength = Integer.parseInt(headerField, 16);
        int pos = 2 + baseLength * 2;
        networkField = hexPayload.substring(2, pos);
        securityType = hexPayload.substring(pos, pos + 2);
        encryptionType = hexPayload.substring(pos + 2, pos + 4);
        keyFormat = hexPayload.substring(pos + 4, pos + 6);
        optionField = hexPayload.substring(pos + 6, pos + 8);
        flagField = hexPayload.substring(pos + 8, pos + 10);
        extraField = hexPayload.substring(pos + 10, pos + 12);
        ssid = toText(networkField);
    }

    static String toText(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
