/*
 * Stores per-day data as files in a folder under Android's external storage directory. save writes
 * a DailyRecord's pendingHex to a file named by its date key, and its marker to the same name plus
 * "marker"; readMarker reads that second file back as text. accessFile creates a missing file
 * empty, so reading a date that was never saved returns an empty string and leaves the empty file
 * behind. getInstance creates the folder; if the folder is missing, createNewFile throws
 * IOException.
 */
package app.device.config;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DataStore {
    public Map<String,DailyRecord> cache;
    /**
     * Evaluated once, when the class loads.
     */
    public static String storageRoot = Environment.getExternalStorageDirectory().toString();
    public static String dataFolder = "/STSData/";
    public static volatile DataStore instance = null;

    public DataStore() {
        cache = new HashMap<>();
    }


    public static File accessFile(String filename) throws IOException {
        File file = new File(calculatePath(filename));
        if (!file.exists())
            file.createNewFile();
        return file;
    }

    public static void save(DailyRecord record) throws IOException {
        // save to disk
        // 1. data buffer
        String filename = record.toDateKey();
        String overflowHistory = record.pendingHex;
        File file = accessFile(filename);
        // FileWriter without append replaces any earlier content for the same date.
        FileWriter fw = new FileWriter(file.getAbsoluteFile());
        BufferedWriter bw = new BufferedWriter(fw);
        // Closing in finally flushes the buffer and releases the file even when write throws; an
        // exception here means the marker file is not written.
        try {
            bw.write(overflowHistory);
        } finally {
            bw.close();
        }

        // 2. marker of data buffer
        filename = record.toDateKey();
        String conf = ""+record.marker;
        file = accessFile(filename+"marker");
        fw = new FileWriter(file.getAbsoluteFile());
        bw = new BufferedWriter(fw);
        try {
            bw.write(conf);
        } finally {
            bw.close();
        }
    }

    public static DataStore getInstance() {
        if(instance != null)
            return instance;

        instance = new DataStore();
        File d = new File(storageRoot+dataFolder);
        // mkdirs also creates missing parent folders and does nothing if the folder already
        // exists.
        d.mkdirs();
        return instance;
    }


    public static String calculatePath(String filename) {
        return storageRoot + dataFolder + filename;
    }

    public static String readMarker(String date) throws IOException {
        File file = accessFile(date+"marker");
        FileReader fr=new FileReader(file);
        // Sized by the file's byte length; for the decimal digits that save writes, bytes and
        // chars match one to one.
        char[] a=new char[(int)file.length()];
        fr.read(a);
        String temp = new String(a);
        fr.close();
        return temp;
    }
}
