package com.solnolix.sleepmat.matDataObject;

import java.util.List;

/**
 * One day's sleep states; each record starts a run of one state.
 */
public class SleepLog {
    public int year;
    public int month;
    public int day;
    public List<SleepLogRecord> records;
}
