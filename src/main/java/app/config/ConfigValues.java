/*
 * Holds process-wide settings as public static ints that any class can read or overwrite. Only
 * enabled, timeoutMillis, ready, offset and portNumber get starting values; the three-slot values
 * array is allocated up front, and every other field starts at 0.
 */
package app.config;

public class ConfigValues {
  public static int enabled = 1;
  public static int timeoutMillis = 60000;
  public static int ready = 1;
  public static int offset = -1;
  public static int sendCount;
  public static int retryLimit;
  public static int errorCode;
  public static int lastStatus;
  public static int channel;
  public static int maxRetries;
  public static int rate;
  public static int idleCount;
  public static int[] values = new int[3];
  public static int sessionId;
  public static int window;
  public static int pollCount;
  public static int portNumber = 50000;
  public static int burstSize;
  public static int delayMs;
}
