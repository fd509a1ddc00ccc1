package app.video.stream;

/**
 * One device answering a LAN search: its UID and its IP address.
 */
public class ReservedHolder {
    public String uid;
    public String ip;
}
