package app.device.config;

import com.solnolix.sleepmat.matDataObject.SoundLogRecord;

import java.util.List;

/**
 * The sound records of a day's sleep log: one entry where a minute's level changes, for each of
 * the log's two sound bytes.
 */
public class UnusedRecord {
    public List<SoundLogRecord> primaryLogs;
    public List<SoundLogRecord> secondaryLogs;
}
