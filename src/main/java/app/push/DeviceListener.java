package app.push;

/**
 * Called by PushServer for every received frame (uid 0 and length 0 when a check failed) and for
 * each pending sent packet it drains.
 */
public interface DeviceListener {
    void onReceive(long uid, byte cmd, byte[] payload, int length);
}
