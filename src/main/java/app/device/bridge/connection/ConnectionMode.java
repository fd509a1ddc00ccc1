/*
 * Route a bridge session uses; IotcConnection picks either LAN or relay.
 */
package app.device.bridge.connection;

public enum ConnectionMode {

        MAT_BRE_NONE,
        MAT_BRE_LAN,
        MAT_BRE_RELAY,
        MAT_BRE_P2P
    }
