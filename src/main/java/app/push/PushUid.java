package app.push;

/**
 * Holds the uid taken from a what-8 message. It stays 0 when the payload was too short.
 */
public class PushUid {
    public long uid;
}
