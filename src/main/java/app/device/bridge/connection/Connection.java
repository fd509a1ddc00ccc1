/*
 * Base type for every mat link: it holds the listener, link type and state, and declares the
 * connect, send and disconnect operations.
 */
package app.device.bridge.connection;

public abstract class Connection {


    /**
     * Public and unset here; subclasses call it only after a null check.
     */
    public ConnectionListener listener;

    public MatType type = MatType.MAT_NONE;
    public ConnectionState state = ConnectionState.NOT_CONNECTED;

    public abstract boolean connect();

    public abstract void send(String data);

    public abstract void sendBytes(byte[] data);

    public abstract boolean disconnect();



}
