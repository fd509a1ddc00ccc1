/*
 * Maps the device's numeric status codes to enum constants that carry a readable message, grouped
 * by value range: 0x01 to 0x08 for setup, 0x40 and 0x41 for WLAN, 0x80 to 0x83 for Bluetooth, and
 * 0xc0 to 0xd2 for configuration. fromCode turns a received integer back into a constant and falls
 * back to UNKNOWN_ERROR, so callers never get null.
 */
package app.device.config;

public enum BreErrorCode {
   UNKNOWN_ERROR(-1,"Unknown Error"),
   BRE_SYS_SUCCESS(0,"Success"),

    BRE_SETUP_INVALID_LEN(0x01,"Packet length of setup is invalid"),
    BRE_SETUP_ERR_MODE(0x02,"Setup start request while BRE is not under normal mode"),
    BRE_SETUP_ERR_CONN_TYPE(0x03,"setup connection not come from LAN"),
    BRE_SETUP_CONN_MISMATCH(0x04,"the connection parameter does not match current alive setup"),
    BRE_SETUP_STAT_BUSY(0x05,"BRE is not under idle mode currently"),
    BRE_SETUP_ERR_STAT(0x06,"setup request received while BRE is not under setup state"),
    BRE_SETUP_ERR_PARAM(0x07,"format of some params is invalid"),
    BRE_SETUP_UNKNOWN_CMD(0x08,"command is not supported"),

    BRE_SETUP_ERR_WLAN_BUSY(0x40,"wlan is doing some other things and has not finished yet"),
    BRE_SYS_WLAN_INQUIRY_FAIL(0x41,"WLAN failed to start inquiry"),

    BRE_SYS_BT_BUSY(0x80,"BT is doing some other things and has not finished yet"),
    BRE_SYS_BT_INQUIRY_FAILED(0x81,"BT inquiry failed"),
    BRE_SYS_BT_INVALID_TYPE(0x82,"invalid device type"),
    BRE_SYS_BT_CONNECT_FAILED(0x83,"connect failed"),

   BRE_CONFIG_INVALID_LEN(0xc0,"command length is invalid to handle"),
   BRE_CONFIG_ERR_MODE(0xc1,"Invalid Mode"),
   BRE_CONFIG_ERR_CONN(0xc2,"connection not come from LAN"),
   BRE_CONFIG_BUSY(0xc3,"another setup is alive"),
   BRE_CONFIG_CONN_NOT_AUTHORISED(0xc4,"the connection has not been authorised"),
   BRE_CONFIG_AUTHORISED_FAILED(0xc5,"config password check failed"),
   BRE_CONFIG_ERR_STAT(0xc6,"BRE state error for config request"),
   BRE_CONFIG_INVALID_CONN(0xc7,"Connection param mismatch with current"),
   BRE_CONFIG_INVALID_PARAM(0xc8,"parameter format error"),
   BRE_CONFIG_UNKNOWN_CMD(0xc9,"command not supported for configure"),

   BRE_CONFIG_CHANGE_PASSWD_FAILED(0xca,"change password operation failed"),

   BRR_COFNIG_FIRMWARE_UPGRADE_BUSY(0xcb,"firmware upgrade busy,reject a new firmware request"),
   BRR_COFNIG_FIRMWARE_UPGRADE_START_FIRST(0xcc,"send firmware data before start first"),
   BRE_CONFIG_FIRMWARE_DATA_CHANNEL_ERR(0xcd,"failed to start channel for firmware content"),
   BRE_CONFIG_FIRMWARE_DATA_LOST(0xce,"last packet lost,need retransmit"),
   BRE_CONFIG_FIRMWARE_FORMAT_ERR(0xcf,"format of the firmware err,which cause upgrade failed"),

   BRE_CONFIG_READ_TIME_ERR(0xd0,"failed to read time setting"),
   BRE_CONFIG_SET_TIMEZONE_FAILED(0xd1,"failed to set timeZone"),
   BRE_CONFIG_SET_NTP_SERVER_FAILED(0xd2,"failed to set NTP server"),
    /**
     * Highest listed value, with an empty message; fromCode(0x400) matches it like any other
     * entry.
     */
    BRE_SYS_RES_MAX(0x400,"");

    /**
     * Both fields are public and non-final, so code elsewhere can change a constant's code or
     * message, and that would change what fromCode matches.
     */
    public int code;
    public String message;


    BreErrorCode ( int code,String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Linear scan over values() in declaration order. Each code in the list is distinct, so at
     * most one constant matches. Example: 0xc5 returns BRE_CONFIG_AUTHORISED_FAILED, while 0x09
     * matches nothing and returns UNKNOWN_ERROR, the same constant that -1 maps to.
     */
    public static BreErrorCode fromCode(int code){
        for ( BreErrorCode error : BreErrorCode.values() ) {
            if (error.code == code){
                return error;
            }
        }

        return UNKNOWN_ERROR;
    }
}
