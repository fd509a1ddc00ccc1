package app.push;

import app.codec.ByteCodec;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Receivers on both sockets feed dispatch. run drains pendingPackets and reports each entry to the
 * listener.
 */
public class PushServer extends Thread {
    public DeviceListener listener;
    public UdpSender lanSender;
    public UdpReceiver lanReceiver;
    public UdpSender wanSender;
    public UdpReceiver wanReceiver;

    /**
     * Checks a frame in order: header size, declared length, crc, flag, version, padding. Every
     * failure leaves uid and payload_len at 0, but the listener is still called.
     */
    public int dispatch(byte[] buf, int len) {
        byte[] payload = new byte[984];
        long uid;
        short payload_len;
        byte cmd;
        // Frames shorter than the 26-byte header are passed on as cmd 0 with an empty payload.
        if (len < 26) {
            cmd = 0;
            uid = 0;
            payload_len = 0;
        } else {
            byte flag = buf[0];
            byte version = buf[1];
            cmd = buf[2];
            byte seq = buf[3];
            byte[] vlen = Arrays.copyOfRange(buf, 20, 22);
            short calc_len = ByteCodec.readShort(vlen);
            // The declared length in bytes 20-21 must fit within the bytes actually received.
            if (calc_len > len) {
                System.out.printf("ERR: calc buf len %d -> %d\r\n", Short.valueOf(calc_len), Integer.valueOf(len));
                ByteCodec.checkBuffer(buf, len);
                uid = 0;
                payload_len = 0;
            } else {
                // Reuses vlen to read the crc from bytes 22-23.
                for (int i = 0; i < 2; i++) {
                    vlen[i] = buf[22 + i];
                }
                short src_crc = ByteCodec.readShort(vlen);
                // The crc field is zeroed before recomputing, to match encode. This modifies the
                // caller's buffer.
                buf[22] = 0;
                buf[23] = 0;
                // The crc is recomputed over the received length, not the declared one.
                short ref_crc = ByteCodec.crc16(buf, len);
                if (ref_crc != src_crc) {
                    System.out.printf("ERR crc:%04X->%04X\r\n", Short.valueOf(src_crc), Short.valueOf(ref_crc));
                    uid = 0;
                    payload_len = 0;
                } else {
                    byte pad = 0;
                    // For cmd 8, byte 24 is ignored and the padding is taken as 0.
                    if (cmd != 8) {
                        pad = buf[24];
                    }
                    // Accepts flag 3, or 3 with the top bit set (0x83 read as a signed byte is
                    // -125).
                    if (Byte.valueOf(flag).byteValue() == 3 || Byte.valueOf(flag).byteValue() == -125) {
                        if (Byte.valueOf(version).byteValue() != 3) {
                            System.out.printf("ver err:%02X->%02X\r\n", Byte.valueOf(version), (byte) 3);
                            uid = 0;
                            payload_len = 0;
                        } else if (pad < 0 || calc_len - 26 - pad < 0) {
                            System.out.printf("len err:%d, pad:%d\r\n", Short.valueOf(calc_len), Byte.valueOf(pad));
                            uid = 0;
                            payload_len = 0;
                        } else {
                            // sender id, big-endian
                            byte[] vuid = Arrays.copyOfRange(buf, 4, 12);
                            // The sender id is big-endian here, while DeviceCallback reads its uid
                            // little-endian.
                            long uid3 = (vuid[0] & 0xffL) << 56;
                            uid = uid3 | ((vuid[1] & 0xffL) << 48) | ((vuid[2] & 0xffL) << 40) | ((vuid[3] & 0xffL) << 32) | ((vuid[4] & 0xffL) << 24) | ((vuid[5] & 0xffL) << 16) | ((vuid[6] & 0xffL) << 8) | ((vuid[7] & 0xffL) << 0);
                            // With calc_len 41 and pad 5, payload_len is 10, read from offset 26.
                            payload_len = (short) (calc_len - 26 - pad);
                            payload = Arrays.copyOfRange(buf, 26, payload_len + 26);
                            System.out.printf("flag:%02X, ver:%02X, cmd:%02X, suid:%X, seq:%d, payload_len:%d, crc:%04X\r\n", Byte.valueOf(flag), Byte.valueOf(version), Byte.valueOf(cmd), Long.valueOf(uid), Integer.valueOf(seq & 255), Short.valueOf(payload_len), Short.valueOf(src_crc));
                        }
                    } else {
                        System.out.printf("flag err:%02X\r\n", Byte.valueOf(flag));
                        uid = 0;
                        payload_len = 0;
                    }
                }
            }
        }
        Long luid_key = Long.valueOf(uid);
        if (cmd == 8) {
            luid_key = -1L;
        }
        System.out.printf("pushWorker lock\r\n", new Object[0]);
        try {
            try {
                SessionPacket packet;
                this.lock.readLock().lock();
                try {
                    packet = pendingPackets.get(luid_key);
                } finally {
                    this.lock.readLock().unlock();
                }
                DeviceListener device = this.listener;
                // Listener exceptions are caught and printed, so the receiver threads keep
                // running.
                device.onReceive(uid, cmd, payload, payload_len);
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.printf("pushWorker unlock\r\n", new Object[0]);
            return 0;
        } catch (Throwable th) {
            System.out.printf("pushWorker unlock\r\n", new Object[0]);
            throw th;
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        System.out.printf("PushServer %s starting...\r\n", getName());
        byte[] payload = new byte[4096];
        while (true) {
            try {
                if (Thread.currentThread().isInterrupted()) {
                    // Only the two senders are interrupted here; the receivers keep running.
                    this.wanSender.interrupt();
                    this.lanSender.interrupt();
                    System.out.printf("%s Stopped by Interrupted\r\n", getName());
                    throw new InterruptedException("Stopped by ifInterruptedStop()");
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
            try {
                // Nothing is taken when no session is pending; the loop waits for the next one
                SessionPacket packet = null;
                this.lock.writeLock().lock();
                try {
                    if (!pendingPackets.isEmpty()) {
                        Map.Entry<Long, SessionPacket> entry = pendingPackets.entrySet().iterator().next();
                        Long key = entry.getKey();
                        packet = entry.getValue();
                        // The entry is removed before the callback, so each pending packet is reported
                        // once.
                        pendingPackets.remove(key);
                    }
                } finally {
                    this.lock.writeLock().unlock();
                }
                if (packet != null) {
                    DeviceListener device = this.listener;
                    device.onReceive(packet.key, packet.type, payload, 0);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                break;
            }
            try {
                Thread.sleep(100);
            } catch (Exception e3) {
                Thread.currentThread().interrupt();
            }
        }
        System.out.printf("%s PushServer stop...\r\n", getName());
    }

    public HashMap<Long, SessionPacket> pendingPackets = new HashMap<>();
    /**
     * Holds one sequence counter per receiver id. It starts at 0, so the first packet carries 1,
     * and it wraps from 127 to -128.
     */
    public HashMap<Long, Byte> sequenceNumbers = new HashMap<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public PushServer(String ip, int port, DeviceListener listener) throws SocketException, UnknownHostException {
        this.lock.readLock();
        this.listener = listener;
        this.wanSender = new UdpSender(System.getProperty("push.wan.host", ip), port);
        this.wanSender.setName("sender [WAN]");
        // The receiver shares the sender's socket so replies to its datagrams arrive there. The
        // WAN timeout is 2500 ms.
        this.wanReceiver = new UdpReceiver(this.wanSender.soc, 2500, new PacketListener() {
            @Override // app.push.PacketListener
            public void onPacket(byte[] data, int len) {
                System.out.printf("PushServer rcv:%d\r\n", Integer.valueOf(len));
                PushServer.this.dispatch(data, len);
            }
        });
        this.wanReceiver.setName("receiver [WAN]");
        // The LAN sender broadcasts on the same port, and its receiver uses a 200 ms timeout.
        this.lanSender = new UdpSender(System.getProperty("push.lan.host", "255.255.255.255"), port);
        this.lanSender.setName("sender[LAN]");
        this.lanReceiver = new UdpReceiver(this.lanSender.soc, 200, new PacketListener() {
            @Override // app.push.PacketListener
            public void onPacket(byte[] data, int len) {
                System.out.printf("PushServer bc rcv:%d\r\n", Integer.valueOf(len));
                PushServer.this.dispatch(data, len);
            }
        });
        this.lanReceiver.setName("receiver [LAN]");
        // All four threads start inside the constructor, so dispatch can run before it returns.
        this.wanSender.start();
        this.wanReceiver.start();
        this.lanSender.start();
        this.lanReceiver.start();
    }

    /**
     * Encodes one packet, stores it as pending for receiverId and queues the same bytes on both
     * senders. Exceptions are printed, not thrown.
     */
    public void sendPacket(long senderId, long receiverId, byte cmd, byte[] data, int len, int retries) {
        String msg = senderId + "->" + receiverId + " :" + ((int) cmd);
        this.lock.writeLock().lock();
        try {
            System.out.printf("pushMsg lock\r\n", new Object[0]);
            if (this.sequenceNumbers.get(Long.valueOf(receiverId)) == null) {
                this.sequenceNumbers.put(new Long(receiverId), new Byte((byte) 0));
            }
            Byte seq = Byte.valueOf((byte) (this.sequenceNumbers.get(Long.valueOf(receiverId)).byteValue() + 1));
            this.sequenceNumbers.put(new Long(receiverId), new Byte(seq.byteValue()));
            PushPacket push = new PushPacket(senderId, receiverId, cmd, (byte) (seq.byteValue() & 255), data, (short) len);
            byte[] buf = new byte[4096];
            push.encode(buf);
            // After encode, push.payloadLength holds the encoded packet length.
            SessionPacket packet = new SessionPacket(senderId, receiverId, cmd, buf, push.payloadLength, true, retries);
            Long key = Long.valueOf(receiverId);
            // Only one pending packet is kept per receiver; a new send replaces the earlier one.
            this.pendingPackets.put(key, packet);
            System.out.printf("pushMsg %d, key=%d\r\n", Integer.valueOf(packet.length), key);
            this.wanSender.enqueue(packet.data, packet.length);
            this.lanSender.enqueue(packet.data, packet.length);
            String msg2 = "session queue size:" + this.pendingPackets.size();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.out.printf("pushMsg unlock\r\n", new Object[0]);
            this.lock.writeLock().unlock();
        }
    }
}
