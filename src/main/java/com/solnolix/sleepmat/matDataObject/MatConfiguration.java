/*
 * Holds the mat's settings as public fields, shared through a lazily created static instance and
 * copied across Parcels. writeToParcel and the Parcel constructor must visit the fields in the
 * same order with the same types, because a Parcel carries no field names and one read out of step
 * shifts every later value. Booleans travel as one byte each, written as 1 for true, and any
 * nonzero byte reads back as true.
 */
package com.solnolix.sleepmat.matDataObject;

import android.os.Parcel;
import android.os.Parcelable;

public class MatConfiguration implements Parcelable {
    public boolean active;
    public boolean alarmEnabled;
    public boolean autoStart;
    public boolean debugMode;
    public String deviceName;
    /**
     * Temperatures are reported in Fahrenheit when set. Not parcelled.
     */
    public boolean fahrenheit;
    public int interval;
    public boolean soundEnabled;
    public int threshold1;
    public int threshold2;
    public boolean vibrationEnabled;
    public int version;
    public int delay;
    public int timeout;

    public static volatile MatConfiguration instance = null;

    /**
     * Creates the shared object on the first call that finds instance null and returns the stored
     * object on later calls.
     */
    public static MatConfiguration getInstance() {
        if (instance == null) {
            instance = new MatConfiguration();
        }
        return instance;
    }

    /**
     * Reads exactly the layout writeToParcel produces; fahrenheit is left at false here, whatever
     * it was on the sending side.
     */
    public MatConfiguration(Parcel in) {
        alarmEnabled = in.readByte() != 0;
        soundEnabled = in.readByte() != 0;
        vibrationEnabled = in.readByte() != 0;
        autoStart = in.readByte() != 0;
        threshold1 = in.readInt();
        threshold2 = in.readInt();
        delay = in.readInt();
        timeout = in.readInt();
        interval = in.readInt();
        deviceName = in.readString();
        debugMode = in.readByte() != 0;
        version = in.readInt();
        active = in.readByte() != 0;
    }

    public MatConfiguration() {
    }

    /**
     * Raw Creator, so createFromParcel hands back Object and callers must cast it to
     * MatConfiguration.
     */
    public static final Creator CREATOR = new Creator() {

        @Override
        public Object createFromParcel(Parcel in) {
            return new MatConfiguration(in);

        }

        @Override
        public Object[] newArray(int size) {
            return new MatConfiguration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(alarmEnabled ? (byte) 1 : 0);
        dest.writeByte(soundEnabled ? (byte) 1 : 0);
        dest.writeByte(vibrationEnabled ? (byte) 1 : 0);
        dest.writeByte(autoStart ? (byte) 1 : 0);
        dest.writeInt(threshold1);
        dest.writeInt(threshold2);
        dest.writeInt(delay);
        dest.writeInt(timeout);
        dest.writeInt(interval);
        dest.writeString(deviceName);
        dest.writeByte(debugMode ? (byte) 1 : 0);
        dest.writeInt(version);
        dest.writeByte(active ? (byte) 1 : 0);
    }
}
