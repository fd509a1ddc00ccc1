package app.codec;

/**
 * Byte helpers for the push and smart-config frames. Multi-byte values are big-endian, the order
 * PushServer.dispatch reads the sender id that PushPacket.encode writes with putLong.
 */
public class ByteCodec {

    public static short readShort(byte[] b) {
        return (short) (((b[0] & 0xff) << 8) | (b[1] & 0xff));
    }

    public static void putShort(byte[] buf, int off, short v) {
        buf[off] = (byte) (v >> 8);
        buf[off + 1] = (byte) v;
    }

    public static void putLong(byte[] buf, int off, long v) {
        for (int i = 0; i < 8; i++) {
            buf[off + i] = (byte) (v >> (56 - 8 * i));
        }
    }

    /**
     * CRC-16/CCITT (polynomial 0x1021, initial value 0xFFFF) over the first len bytes.
     */
    public static short crc16(byte[] buf, int len) {
        int crc = 0xffff;
        for (int i = 0; i < len; i++) {
            crc ^= (buf[i] & 0xff) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return (short) crc;
    }

    /**
     * Prints the first len bytes in hex, 16 to a line.
     */
    public static void checkBuffer(byte[] buf, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(String.format("%02X ", buf[i]));
            if (i % 16 == 15 || i == len - 1) {
                System.out.printf("%s\r\n", sb);
                sb.setLength(0);
            }
        }
    }
}
