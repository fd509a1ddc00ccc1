/*
 * Tests DeviceSession's push sender against a loopback UDP socket that plays the push box. Three
 * system properties point the WAN host, the LAN host and the port at that socket, and they are set
 * before the session is built. Messages that DeviceSession posts to a main-looper Handler are
 * copied into a list. awaitMessage then pumps the looper until exactly one message is there.
 */
package app.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.push.PushPacket;
import app.push.PushUid;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The test plays the push box on a loopback UDP socket; DeviceSession's PushServer is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSessionTest {
    /**
     * Bound to port 0, so the OS picks a free loopback port.
     */
    private DatagramSocket box;
    private DeviceSession session;
    /**
     * Message.obtain copies each message, because Android recycles the original once handleMessage
     * returns.
     */
    private final List<Message> messages = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        box = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // The 5 s timeout makes a missing packet fail box.receive instead of hanging the test.
        box.setSoTimeout(5000);
        System.setProperty("push.wan.host", "127.0.0.1");
        System.setProperty("push.lan.host", "127.0.0.1");
        System.setProperty("push.port", String.valueOf(box.getLocalPort()));
        session = new DeviceSession(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        });
    }

    @After
    public void stop() {
        // All five worker threads are interrupted and both sender sockets closed, so no worker
        // outlives the test.
        for (Thread thread : new Thread[] {session.sender, session.sender.wanSender,
                session.sender.lanSender, session.sender.wanReceiver, session.sender.lanReceiver})
            thread.interrupt();
        session.sender.wanSender.soc.close();
        session.sender.lanSender.soc.close();
        box.close();
        System.clearProperty("push.wan.host");
        System.clearProperty("push.lan.host");
        System.clearProperty("push.port");
    }

    @Test
    public void packetRoundTripEndsAsHandlerMessage() throws Exception {
        // The reply built later swaps 7 and 9, as the box answering this sender.
        session.sender.sendPacket(7, 9, (byte) 2, "ping".getBytes(), 4, 0);
        // the worker reports the pending packet once, without its payload
        Message pending = awaitMessage();
        assertEquals(2, pending.what);
        assertEquals(0, pending.arg1);
        // Cleared so that awaitMessage's one-message check applies to the reply alone.
        messages.clear();
        DatagramPacket in = new DatagramPacket(new byte[4096], 4096);
        box.receive(in);
        byte[] got = in.getData();
        assertEquals(3, got[0]);
        assertEquals(2, got[2]);
        // The payload starts at byte 26, after the packet header.
        assertArrayEquals("ping".getBytes(), Arrays.copyOfRange(got, 26, 30));

        // Sent back to the address the packet came from, so it reaches the sending socket.
        reply(in.getSocketAddress(), (byte) 2, "pong!".getBytes());
        Message msg = awaitMessage();
        assertEquals(2, msg.what);
        // arg1 carries the payload length: 5 for "pong!".
        assertEquals(5, msg.arg1);
        assertArrayEquals("pong!".getBytes(), (byte[]) msg.obj);
    }

    @Test
    public void uidPacketCarriesLittleEndianUid() throws Exception {
        byte[] payload = new byte[64];
        for (int i = 0; i < 8; i++)
            payload[50 + i] = (byte) (i + 1);
        // No packet was sent first, so the test addresses the WAN sender's local port directly.
        reply(new InetSocketAddress("127.0.0.1", session.sender.wanSender.soc.getLocalPort()), (byte) 8, payload);
        Message msg = awaitMessage();
        assertEquals(8, msg.what);
        assertEquals(0x0807060504030201L, ((PushUid) msg.obj).uid);
    }

    private void reply(SocketAddress to, byte cmd, byte[] payload) throws Exception {
        byte[] buf = new byte[4096];
        PushPacket packet = new PushPacket(9, 7, cmd, (byte) 1, payload, (short) payload.length);
        packet.encode(buf);
        box.send(new DatagramPacket(buf, packet.payloadLength, to));
    }

    private Message awaitMessage() throws InterruptedException {
        // Polls for up to 5 s. It idles the paused main looper every 20 ms so posted messages
        // reach the handler.
        long end = System.currentTimeMillis() + 5000;
        while (messages.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one message is required, so a duplicate report also fails.
        assertEquals(1, messages.size());
        return messages.get(0);
    }
}
