package app.video.stream;

/**
 * Declares no fields or methods.
 */
public class ReservedHolder {
}
