/*
 * Reads a whole file into a byte array by copying a FileInputStream in 4096-byte chunks, and
 * closes the stream in finally even when a read throws.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {

    /** Reads the whole file. */
    public static byte[] readBytes(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            // The file length only sets the starting capacity, and the buffer still grows if more
            // bytes arrive.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
