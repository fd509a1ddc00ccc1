package app.push;

import app.util.HexUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class UdpSender extends Thread {
    public InetAddress addr;
    public int port;
    public Queue<QueuedPacket> queue;
    public DatagramSocket soc;
    public final ReadWriteLock queueLock = new ReentrantReadWriteLock();
    public final Lock readLock = this.queueLock.readLock();
    public final Lock writeLock = this.queueLock.writeLock();

    public UdpSender(String peerIp, int peerPort) throws SocketException, UnknownHostException {
        // This value is overwritten by peerPort below.
        this.port = 7000;
        this.queue = new LinkedList<>();
        this.soc = new DatagramSocket();
        // Broadcast is enabled so an instance can also send to 255.255.255.255.
        this.soc.setBroadcast(true);
        // The address is resolved once. A name lookup here can block, and it throws
        // UnknownHostException if the name cannot be resolved.
        this.addr = InetAddress.getByName(peerIp);
        this.port = peerPort;
        System.out.printf("UdpSender: connect to %s:%d\r\n", peerIp, Integer.valueOf(peerPort));
    }

    /**
     * Copies the data before queueing and always returns 0.
     */
    public int enqueue(byte[] data, int len) {
        QueuedPacket packet = new QueuedPacket(data, len);
        this.writeLock.lock();
        this.queue.add(packet);
        this.writeLock.unlock();
        return 0;
    }

    /**
     * Send errors are printed and swallowed. It always returns 0, so callers cannot tell that a
     * datagram was dropped.
     */
    public final int sendDatagram(byte[] data, int length) {
        DatagramPacket dp = new DatagramPacket(data, length, this.addr, this.port);
        try {
            this.soc.send(dp);
        } catch (Exception e) {
            System.out.println(HexUtil.builderFrom("send err:").append(e.toString()).toString());
        }
        return 0;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        System.out.printf("UdpSender %s starting...\r\n", getName());
        try {
            do {
                QueuedPacket packet;
                try {
                    this.readLock.lock();
                    packet = this.queue.poll();
                } finally {
                    this.readLock.unlock();
                }
                if (packet == null) {
                    // Sleeps 1 ms when the queue is empty. An interrupt during the sleep throws
                    // and stops the thread.
                    Thread.sleep(1L);
                } else {
                    sendDatagram(packet.data, packet.length);
                }
            } while (!Thread.currentThread().isInterrupted());
            System.out.printf("Stopped by Interrupted\r\n", new Object[0]);
            // This throw only reaches the catch below, which prints a message and ends the thread.
            throw new InterruptedException("Stopped by ifInterruptedStop()");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("UdpClient stop...\r\n");
        }
    }
}
