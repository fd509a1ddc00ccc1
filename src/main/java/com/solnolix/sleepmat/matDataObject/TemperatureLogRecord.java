/*
 * Holds one temperature reading, stamped with an hour and a minute.
 */
package com.solnolix.sleepmat.matDataObject;

public class TemperatureLogRecord {
    public int hour;
    public int minute;
    public int temperature;
}
