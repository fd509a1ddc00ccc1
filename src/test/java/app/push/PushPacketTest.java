/*
 * Checks PushPacket.encode against a 4096-byte and a 64-byte buffer: the header layout, the padded
 * length written back into payloadLength and into the header, the payload copied at offset 26, and
 * a CRC-16 that stops matching after a one-bit change. A buffer too small for the packet is
 * refused with -2 and left all zero.
 */
package app.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.codec.ByteCodec;

import java.util.Arrays;

import org.junit.Test;

public class PushPacketTest {

    @Test
    public void encodeWritesHeaderPayloadAndCrc() {
        byte[] data = "0123456789".getBytes();
        PushPacket packet = new PushPacket(0x0102030405060708L, 0x1112131415161718L, (byte) 5, (byte) 9, data, (short) 10);
        byte[] buf = new byte[4096];
        assertEquals(0, packet.encode(buf));

        // 10 payload bytes pad with 5, so 26 + 10 + 5 = 41 bytes, and payloadLength now holds that
        assertEquals(41, packet.payloadLength);
        assertEquals(41, ByteCodec.readShort(new byte[] {buf[20], buf[21]}));
        assertEquals(5, buf[24]);
        // Bytes 2 and 3 carry the two byte arguments, 5 and 9, and the two longs follow big-endian
        // at offsets 4 and 12.
        assertArrayEquals(new byte[] {3, 3, 5, 9, 1, 2, 3, 4, 5, 6, 7, 8, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18},
                Arrays.copyOf(buf, 20));
        assertArrayEquals(data, Arrays.copyOfRange(buf, 26, 36));

        // the crc covers all 41 bytes with its own field zeroed, the way PushServer.dispatch checks it
        short stored = ByteCodec.readShort(new byte[] {buf[22], buf[23]});
        byte[] check = Arrays.copyOf(buf, 41);
        check[22] = 0;
        check[23] = 0;
        assertEquals(stored, ByteCodec.crc16(check, 41));
        // Flipping one bit inside the payload, at offset 30, must change the checksum.
        check[30] ^= 1;
        assertNotEquals(stored, ByteCodec.crc16(check, 41));
    }

    @Test
    public void tooSmallBufferIsRefusedUntouched() {
        PushPacket packet = new PushPacket(1, 2, (byte) 1, (byte) 1, new byte[40], (short) 40);
        byte[] buf = new byte[64];
        // 26 header bytes plus 40 payload bytes already need 66 bytes, more than the 64-byte
        // buffer, before any padding.
        assertEquals(-2, packet.encode(buf));
        assertEquals(40, packet.payloadLength);
        assertArrayEquals(new byte[64], buf);
    }
}
