package app.bluetooth.connection;

/**
 * Only STATE_CONNECTED_PROFILE_SPP lets write() send data.
 */
public enum ConnectionState {
    /**
     * We're doing nothing
     */
    STATE_NONE,
    /**
     * We're attempting to make a outgoing connection to a remote device.
     */
    STATE_CONNECTING,
    /**
     * We're connected to a remote device over an SPP socket.
     */
    STATE_CONNECTED_PROFILE_SPP,
    /**
     * The A2DP profile proxy is connected.
     */
    STATE_CONNECTED_PROFILE_A2DP

}
