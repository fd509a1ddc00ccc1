/*
 * Holds a list of temperature log records, null until assigned.
 */
package app.device.config;

import com.solnolix.sleepmat.matDataObject.TemperatureLogRecord;

import java.util.List;

public class TemperatureLogHolder {

    public List<TemperatureLogRecord> temperatureLogs;
}
