/*
 * Listens on a loopback ServerSocket as the device, points DeviceLinkSession at it through the
 * iotc.host and iotc.port system properties, and writes one framed message down the accepted link.
 * The test passes once the session's rt flag turns true from that message, polled for up to 5 s.
 */
package app.ui.listeners;

import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.commons.codec.binary.Hex;
import org.junit.Test;

/**
 * The test plays the device on the far side of the IOTC stand-in (channel byte, 2-byte length,
 * data).
 */
public class DeviceLinkSessionTest {

    @Test
    public void sessionHandlesTheMessagesItsLinkReads() throws Exception {
        try (ServerSocket device = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // accept throws SocketTimeoutException after 5 s if the session never connects.
            device.setSoTimeout(5000);
            System.setProperty("iotc.host", "127.0.0.1");
            // Both properties are set before the session is created.
            System.setProperty("iotc.port", String.valueOf(device.getLocalPort()));
            DeviceLinkSession session = new DeviceLinkSession(null, null, "pw", "ssid");
            session.setAddress("TESTUID0000000000001");
            try (Socket link = device.accept()) {
                // message 0x1FFF (little-endian type), state 1 at offset 12 of its payload
                byte[] data = Hex.decodeHex("FF1F0000" + "000000000000000000000000" + "01000000");
                DataOutputStream out = new DataOutputStream(link.getOutputStream());
                // Channel byte 0, then the payload length as a big-endian short, 4 + 12 + 4 = 20,
                // then the 20 payload bytes.
                out.writeByte(0);
                out.writeShort(data.length);
                out.write(data);
                out.flush();
                // rt is set asynchronously, so it is polled every 50 ms, up to 100 times, for 5 s
                // in all.
                for (int i = 0; i < 100 && !session.rt; i++)
                    Thread.sleep(50);
                assertTrue(session.rt);
            } finally {
                // Releases the session and clears both properties even when the assertion fails.
                session.release();
                System.clearProperty("iotc.host");
                System.clearProperty("iotc.port");
            }
        }
    }
}
