package app.push;

import app.codec.ByteCodec;

import java.util.Arrays;

public class PushPacket {
    public byte cmd;
    public byte flag;
    public short payloadLength;
    public long receiverId;
    public long senderId;
    public byte seq;
    public byte version;
    public byte padding;
    /**
     * Sized for the largest payload. The constructor replaces it with a copy when payloadLength is
     * positive.
     */
    public byte[] payload = new byte[984];

    // Layout: 26-byte header, payload, then random padding to an 8-byte boundary.
    public int encode(byte[] buf) {
        byte[] pad = new byte[16];
        // For payloadLength 10: 8-(11%8) = 5, so the total length is 10+26+5 = 41.
        this.padding = (byte) (8 - ((this.payloadLength + 1) % 8));
        if (this.padding == 0) {
            this.padding = (byte) 8;
        }
        short len = (short) (this.payloadLength + 26 + this.padding);
        if (len > buf.length) {
            System.out.printf("len err:%d bigger than %d\r\n", Short.valueOf(len), Integer.valueOf(buf.length));
            // Returns here before anything is written, so buf and payloadLength are left
            // unchanged.
            return -2;
        }
        byte[] src = this.payload;
        int dataLength = this.payloadLength;
        for (int k = 0; k < dataLength; k++) {
            buf[k + 26] = src[k];
        }
        // From here on, payloadLength holds the whole encoded length, and callers read it as the
        // packet size.
        this.payloadLength = len;
        ByteCodec.putShort(buf, 20, this.payloadLength);
        buf[0] = this.flag;
        buf[1] = this.version;
        buf[2] = this.cmd;
        buf[3] = this.seq;
        ByteCodec.putLong(buf, 4, this.senderId);
        ByteCodec.putLong(buf, 12, this.receiverId);
        // Byte 25 is random in every encoded packet.
        buf[25] = (byte) (Math.random() * 256.0d);
        buf[24] = this.padding;
        // Only the first padding bytes (at most 8) of these 16 are used.
        for (int k = 0; k < 16; k++) {
            pad[k] = (byte) (Math.random() * 256.0d);
        }
        int pos = dataLength + 26;
        byte padLen = this.padding;
        for (int k = 0; k < padLen; k++) {
            buf[pos + k] = pad[k];
        }
        // crc is computed with its own field zeroed
        buf[22] = 0;
        buf[23] = 0;
        // The crc covers the whole encoded length, header included.
        ByteCodec.putShort(buf, 22, ByteCodec.crc16(buf, this.payloadLength));
        return 0;
    }

    public PushPacket(long senderId, long receiverId, byte cmd, byte seq, byte[] data, short payloadLength) {
        this.flag = (byte) 3;
        this.version = (byte) 3;
        this.cmd = cmd;
        this.seq = seq;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.payloadLength = payloadLength;
        if (payloadLength > 0) {
            this.payload = Arrays.copyOf(data, payloadLength);
        }
    }
}
