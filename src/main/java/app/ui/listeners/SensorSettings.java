/*
 * Holds public counters, offsets, thresholds and mode values for one settings instance, plus two
 * static fields that all instances share.
 */
package app.ui.listeners;

public class SensorSettings {

    public int[] thresholds = new int[3];
    public int base = 0;
    public int maxCount = 100;
    public int offset2 = 0;
    public int offset3 = 0;
    public int offset4 = 0;
    public int offset5 = 0;
    public int lastEventCode = 0;
    public int offset6 = 0;
    public int offset7 = 0;
    public int gainFactor = 1;
    public int speed = 0;
    public int lastPhase = 0;
    public int offset8 = 0;
    public int level = 0;
    public int mode = 2;
    // used by the peak detector in Activity_Product_Self_Test.onIntReceived
    public int countA = 0;
    public int countB = 0;
    public int countC = 0;
    public int limit = 0;
    public int flags = 0;
    public int phase = 0;

    public static int alrmType;

    public static ValueCallback sleepSession;

    public SensorSettings() {
        // offset2 and offset3 start at 60000 and 50000 instead of their declared 0; the other
        // assignments repeat the declared values.
        offset2 = 60000;
        offset3 = 50000;
        offset4 = 0;
        offset5 = 0;
        lastEventCode = 0;
        offset6 = 0;
        offset7 = 0;
        gainFactor = 1;
        // Because alrmType is static, creating any instance resets it to 0 for every holder.
        alrmType = 0;
        speed = 0;
    }
}
