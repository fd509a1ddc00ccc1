package app.push;

import java.util.Arrays;

/**
 * Holds the encoded bytes copied to len. key is the receiver id and type is the command.
 */
public class SessionPacket {
    public byte[] data;
    public long key;
    public int length;
    public byte type;

    public SessionPacket(long senderId, long receiverId, byte cmd, byte[] data, int len, boolean enabled, int retries) {
        this.data = new byte[4096];
        this.data = Arrays.copyOf(data, len);
        this.length = len;
        this.key = receiverId;
        this.type = cmd;
    }
}
