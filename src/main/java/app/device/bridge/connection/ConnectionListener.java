/*
 * Callbacks a connection uses to report its progress, traffic as hex strings, errors and the route
 * it chose.
 */
package app.device.bridge.connection;

public interface ConnectionListener {

    void onConnecting();
    void onConnected();

    void onDisconnected();

    void onError(String err);

    void onDataReceived(String dataString);

    void onDataSent(String dataString);

    /**
     * Called by IotcConnection with LAN or relay once a session opens.
     */
    void setConnectionMode(ConnectionMode mode);
}
