package app.push;

import java.util.Arrays;

public class QueuedPacket {
    public byte[] data = new byte[4096];
    public int length;

    /**
     * Keeps its own copy of the first len bytes, so callers may reuse their buffer after
     * enqueueing.
     */
    public QueuedPacket(byte[] data, int len) {
        this.data = Arrays.copyOf(data, len);
        this.length = len;
    }
}
