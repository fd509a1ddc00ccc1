/*
 * Mutable holder for two fixed byte arrays of 21 and 17 bytes, a type byte for each, and an int.
 */
package app.video.stream;

public class PacketBuffer {

    public   byte[] firstBuffer = new byte[21];

    public   byte[] seBuffer = new byte[17];

    public   int secondaryBuffer;
    public   byte secondType;

    public   byte firstType;
}
