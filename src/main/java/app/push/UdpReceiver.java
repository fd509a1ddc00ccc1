package app.push;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.LinkedList;

public class UdpReceiver extends Thread {
    public DatagramSocket soc;
    public PacketListener listener;

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        System.out.printf("UdpReceiver %s starting...\r\n", getName());
        byte[] buf = new byte[4096];
        try {
            do {
                int length = 0;
                try {
                    DatagramPacket dp = new DatagramPacket(buf, buf.length);
                    // receive blocks for up to the socket timeout. A timeout leaves length at 0,
                    // so the loop can check for interrupts.
                    this.soc.receive(dp);
                    if (dp.getLength() > 0) {
                        length = dp.getLength();
                    }
                } catch (SocketTimeoutException e) {
                    // nothing received within the timeout
                }
                if (length > 0) {
                    // The listener gets a copy, so buf can be reused for the next datagram.
                    byte[] newbuf = Arrays.copyOf(buf, length);
                    this.listener.onPacket(newbuf, length);
                }
            } while (!Thread.currentThread().isInterrupted());
            System.out.printf("%s Stopped by Interrupted\r\n", getName());
            // This throw only reaches the catch below. Any other exception also ends the thread
            // there, after printing.
            throw new InterruptedException("Stopped by ifInterruptedStop()");
        } catch (Exception e2) {
            e2.printStackTrace();
            System.out.printf("%s UdpClient stop...\r\n", getName());
        }
    }

    public UdpReceiver(DatagramSocket soc, int timeout, PacketListener listener) throws SocketException {
        new LinkedList<>();
        this.soc = soc;
        // The timeout is set on the socket itself, so it applies to every reader of that socket,
        // including the sender sharing it.
        this.soc.setSoTimeout(timeout);
        this.listener = listener;
        System.out.printf("UdpReceiver \r\n", new Object[0]);
    }
}
