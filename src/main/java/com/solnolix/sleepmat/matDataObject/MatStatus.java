/*
 * Carries one snapshot of the mat's readings and alarm flags across Android Parcels: heart and
 * breath rate, signal level, condition flags and the derived MatBabyStatus. The Parcel constructor
 * reads exactly the sequence writeToParcel writes: two ints, ten flag bytes, signalLevel, three
 * more flag bytes, then the baby status. A new field must go in at the same spot in both methods.
 * The static instance field is declared here, but nothing in this class sets it.
 */
package com.solnolix.sleepmat.matDataObject;

import android.os.Parcel;
import android.os.Parcelable;

public class MatStatus implements Parcelable {
    public boolean apneaAlarm;
    public boolean brRapid;
    public boolean brSlow;
    public int breathRate;
    public boolean cleared;
    public boolean error;
    /**
     * The mat's error number while error is set, -1 otherwise. Not parcelled.
     */
    public int errorCode;
    public int heartRate;
    public boolean indeterminate;
    public boolean initializing;
    public boolean moving;
    public boolean musicPlaying;
    public boolean noBaby;
    public boolean present;
    public int signalLevel;
    public boolean sleeping;
    public boolean wakeUp;
    public MatBabyStatus babyStatus;

    public static MatStatus instance = null;

    public MatStatus(){}

    /**
     * errorCode is not read here, so a copy built from a Parcel holds 0 in it rather than -1.
     */
    public MatStatus(Parcel in) {
        heartRate = in.readInt();
        breathRate = in.readInt();
        moving = in.readByte() != 0;
        present = in.readByte() != 0;
        apneaAlarm = in.readByte() != 0;
        wakeUp = in.readByte() != 0;
        cleared = in.readByte() != 0;
        sleeping = in.readByte() != 0;
        musicPlaying = in.readByte() != 0;
        initializing = in.readByte() != 0;
        error = in.readByte() != 0;
        indeterminate = in.readByte() != 0;
        signalLevel = in.readInt();
        brRapid = in.readByte() != 0;
        brSlow = in.readByte() != 0;
        noBaby = in.readByte() != 0;
        // readParcelable uses MatBabyStatus's class loader to resolve the class name that
        // writeParcelable stored, then decodes the ordinal through that enum's CREATOR; a null
        // babyStatus is written as a null marker and comes back as null.
        babyStatus = (MatBabyStatus)in.readParcelable(MatBabyStatus.class.getClassLoader());
    }

    /**
     * Raw Creator, so createFromParcel results must be cast to MatStatus.
     */
    public static final Creator CREATOR = new Creator() {

        @Override
        public Object createFromParcel(Parcel in) {
            return  new MatStatus(in);
        }

        @Override
        public Object[] newArray(int size) {
            return  new MatStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(heartRate);
        dest.writeInt(breathRate);
        dest.writeByte(moving ? (byte) 1 : 0);
        dest.writeByte(present ? (byte) 1 : 0);
        dest.writeByte(apneaAlarm ? (byte) 1 : 0);
        dest.writeByte(wakeUp ? (byte) 1 : 0);
        dest.writeByte(cleared ? (byte) 1 : 0);
        dest.writeByte(sleeping ? (byte) 1 : 0);
        dest.writeByte(musicPlaying ? (byte) 1 : 0);
        dest.writeByte(initializing ? (byte) 1 : 0);
        dest.writeByte(error ? (byte) 1 : 0);
        dest.writeByte(indeterminate ? (byte) 1 : 0);
        dest.writeInt(signalLevel);
        dest.writeByte(brRapid ? (byte) 1 : 0);
        dest.writeByte(brSlow ? (byte) 1 : 0);
        dest.writeByte(noBaby ? (byte) 1 : 0);
        dest.writeParcelable(babyStatus,flags);
    }


}
