/**
 * Stand-in for the TUTK IOTC SDK (com.tutk.IOTC.IOTCAPIs), whose jar and native libraries can't be
 * had. Only the calls the app makes are here.
 * <p>
 * A session is a TCP connection to the mat at the address in the system properties
 * {@code iotc.host} (default 127.0.0.1) and {@code iotc.port} (default 9000), whatever the UID.
 * Each write goes over it as one packet: the channel (1 byte), the length (2 bytes, big-endian),
 * the data; each read returns one packet that came in on the channel asked for. Channel 0 is on
 * from the start, other channels after IOTC_Session_Channel_ON. A LAN search finds the device
 * named by {@code iotc.uid} at {@code iotc.host}, or nothing when that property is unset.
 */
package com.tutk.IOTC;

import app.video.stream.PacketBuffer;
import app.video.stream.ReservedHolder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class IOTCAPIs {
    static final int IOTC_ER_NoERROR = 0;
    static final int IOTC_ER_ALREADY_INITIALIZED = -3;
    static final int IOTC_ER_TIMEOUT = -13;
    static final int IOTC_ER_INVALID_SID = -14;
    static final int IOTC_ER_SESSION_CLOSE_BY_REMOTE = -22;
    static final int IOTC_ER_CH_NOT_ON = -26;
    static final int IOTC_ER_DEVICE_OFFLINE = -90;

    static final class Session {
        final String uid;
        final Socket socket;
        final DataOutputStream out;
        final Set<Integer> channelsOn = ConcurrentHashMap.newKeySet();
        final Map<Integer, LinkedBlockingDeque<byte[]>> inbox = new ConcurrentHashMap<>();
        volatile boolean remoteClosed;

        Session(String uid, Socket socket) throws IOException {
            this.uid = uid;
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
            channelsOn.add(0);
        }

        LinkedBlockingDeque<byte[]> queue(int channel) {
            return inbox.computeIfAbsent(channel, c -> new LinkedBlockingDeque<>());
        }
    }

    static final Map<Integer, Session> sessions = new ConcurrentHashMap<>();
    static final AtomicInteger nextSessionId = new AtomicInteger();
    static volatile boolean initialized;

    static String host() {
        return System.getProperty("iotc.host", "127.0.0.1");
    }

    static int port() {
        return Integer.parseInt(System.getProperty("iotc.port", "9000"));
    }

    public static synchronized int IOTC_Initialize2(int udpPort) {
        if (initialized)
            return IOTC_ER_ALREADY_INITIALIZED;
        initialized = true;
        return IOTC_ER_NoERROR;
    }

    /**
     * waitMs is ignored and nothing is searched on the network: the answer comes at once from
     * system properties, whereas the real LAN search broadcasts and waits up to waitMs for
     * replies.
     */
    public static ReservedHolder[] IOTC_Lan_Search(int[] count, int waitMs) {
        String uid = System.getProperty("iotc.uid");
        ReservedHolder[] found;
        if (uid == null) {
            found = new ReservedHolder[0];
        } else {
            ReservedHolder holder = new ReservedHolder();
            holder.uid = uid;
            holder.ip = host();
            found = new ReservedHolder[] {holder};
        }
        if (count != null && count.length > 0)
            count[0] = found.length;
        return found;
    }

    public static int IOTC_Connect_ByUID(String uid) {
        Socket socket = new Socket();
        final Session session;
        try {
            socket.connect(new InetSocketAddress(host(), port()), 5000);
            session = new Session(uid, socket);
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            return IOTC_ER_DEVICE_OFFLINE;
        }
        int sid = nextSessionId.getAndIncrement();
        sessions.put(sid, session);
        Thread reader = new Thread("IOTC session " + sid) {
            @Override
            public void run() {
                try {
                    DataInputStream in = new DataInputStream(session.socket.getInputStream());
                    while (true) {
                        int channel = in.readUnsignedByte();
                        byte[] data = new byte[in.readUnsignedShort()];
                        in.readFully(data);
                        session.queue(channel).add(data);
                    }
                } catch (IOException e) {
                    session.remoteClosed = true;
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
        return sid;
    }

    public static int IOTC_Session_Check(int sid, PacketBuffer info) {
        Session session = sessions.get(sid);
        if (session == null)
            return IOTC_ER_INVALID_SID;
        if (session.remoteClosed)
            return IOTC_ER_SESSION_CLOSE_BY_REMOTE;
        // UID, remote IP (text), remote port, mode 2 (LAN), remote NAT type 0
        byte[] uid = session.uid == null ? new byte[0] : session.uid.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(uid, 0, info.firstBuffer, 0, Math.min(uid.length, info.firstBuffer.length - 1));
        byte[] ip = session.socket.getInetAddress().getHostAddress().getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(ip, 0, info.seBuffer, 0, Math.min(ip.length, info.seBuffer.length - 1));
        info.secondaryBuffer = session.socket.getPort();
        info.firstType = 2;
        info.secondType = 0;
        return IOTC_ER_NoERROR;
    }

    public static int IOTC_Session_Read(int sid, byte[] buf, int maxSize, int timeoutMs, int channel) {
        Session session = sessions.get(sid);
        if (session == null)
            return IOTC_ER_INVALID_SID;
        if (!session.channelsOn.contains(channel))
            return IOTC_ER_CH_NOT_ON;
        LinkedBlockingDeque<byte[]> queue = session.queue(channel);
        byte[] data;
        try {
            data = queue.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            data = null;
        }
        if (data == null)
            return session.remoteClosed ? IOTC_ER_SESSION_CLOSE_BY_REMOTE : IOTC_ER_TIMEOUT;
        int n = Math.min(data.length, Math.min(maxSize, buf.length));
        System.arraycopy(data, 0, buf, 0, n);
        // what does not fit is returned by the next read
        if (n < data.length) {
            byte[] rest = new byte[data.length - n];
            System.arraycopy(data, n, rest, 0, rest.length);
            queue.addFirst(rest);
        }
        return n;
    }

    public static int IOTC_Session_Write(int sid, byte[] buf, int length, int channel) {
        Session session = sessions.get(sid);
        if (session == null)
            return IOTC_ER_INVALID_SID;
        if (session.remoteClosed)
            return IOTC_ER_SESSION_CLOSE_BY_REMOTE;
        if (!session.channelsOn.contains(channel))
            return IOTC_ER_CH_NOT_ON;
        try {
            synchronized (session.out) {
                session.out.writeByte(channel);
                session.out.writeShort(length);
                session.out.write(buf, 0, length);
                session.out.flush();
            }
        } catch (IOException e) {
            session.remoteClosed = true;
            return IOTC_ER_SESSION_CLOSE_BY_REMOTE;
        }
        return length;
    }

    public static int IOTC_Session_Channel_ON(int sid, int channel) {
        Session session = sessions.get(sid);
        if (session == null)
            return IOTC_ER_INVALID_SID;
        session.channelsOn.add(channel);
        return IOTC_ER_NoERROR;
    }

    public static int IOTC_Session_Channel_OFF(int sid, int channel) {
        Session session = sessions.get(sid);
        if (session == null)
            return IOTC_ER_INVALID_SID;
        session.channelsOn.remove(channel);
        return IOTC_ER_NoERROR;
    }

    public static int IOTC_Session_Close(int sid) {
        Session session = sessions.remove(sid);
        if (session == null)
            return IOTC_ER_INVALID_SID;
        try {
            session.socket.close();
        } catch (IOException ignored) {
        }
        return IOTC_ER_NoERROR;
    }

    /**
     * The local NAT type; 0 (unknown) here, as the link is plain TCP.
     */
    public static int IOTC_Get_Nat_Type() {
        return 0;
    }
}
