package app.device.bridge.model;

/**
 * One line of the event record that MainActivity.email formats into the mail body.
 */
public class RecordItem {
    public String time;
    public String event;
    public String value;
    public String note;
}
