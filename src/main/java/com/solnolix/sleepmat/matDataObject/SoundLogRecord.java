/*
 * Holds one sound level reading, stamped with an hour and a minute.
 */
package com.solnolix.sleepmat.matDataObject;

public class SoundLogRecord {
    public int hour;
    public int minute;
    public int level;
}
