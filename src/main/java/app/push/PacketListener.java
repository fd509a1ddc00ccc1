package app.push;

/**
 * Called on a receiver thread with a copy trimmed to len bytes, so len equals data.length.
 */
public interface PacketListener {
    void onPacket(byte[] data, int len);
}
