package app.device.config;

/**
 * Declares no fields or methods.
 */
public class UnusedRecord {
}
