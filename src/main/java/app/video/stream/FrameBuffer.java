/*
 * One four-byte array in a static field, shared by all users.
 */
package app.video.stream;

public class FrameBuffer {

    public static byte[] buffer = new byte[4];
}
