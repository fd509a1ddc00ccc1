/*
 * Holds the time of day at which one run of a sleep state begins, inside a SleepLog's day.
 */
package com.solnolix.sleepmat.matDataObject;

public class SleepLogRecord {
    public int hour;
    public int minute;
    public int second;
    public SleepLogState state;
}
