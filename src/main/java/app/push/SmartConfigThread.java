package app.push;

public class SmartConfigThread extends Thread {
    public volatile boolean running = true;
    public SmartConfigSender worker;

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        System.out.println("smart config starting...\r\n");
        while (this.running) {
            try {
                // Calls transmit(10) on every pass until running is cleared, the thread is
                // interrupted, or transmit throws.
                this.worker.transmit(10);
                if (Thread.currentThread().isInterrupted()) {
                    System.out.printf("Stopped by Interrupted\r\n");
                    throw new InterruptedException("Stopped by ifInterruptedStop()");
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        if (this.worker != null)
            this.worker.close();
        System.out.println("smart config stop...\r\n");
    }

    public SmartConfigThread(String ssid, String password, String ip, short port, int count, boolean useMulticast, boolean useUdp, boolean useBinaryEncoding, boolean use4BytesUdpSplit) {
        // Bit 1 is always set and multicast adds 2. In the second flag word, 1 is always set, UDP
        // adds 2, binary adds 4 and 4-byte split adds 32, so UDP plus binary gives 7.
        int ftype = useMulticast ? 2 : 0;
        try {
            this.worker = new SmartConfigSender(ssid, password, ip, port, count, ftype | 1, (useUdp ? 2 : 0) | 1 | (useBinaryEncoding ? 4 : 0) | (use4BytesUdpSplit ? 32 : 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
