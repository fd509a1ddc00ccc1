/*
 * Link lifecycle; connect sets CONNECTING, and success or failure moves it on.
 */
package app.device.bridge.connection;

public enum ConnectionState {
        NOT_CONNECTED,
        CONNECTED,
        CONNECTING,

    }
