/*
 * Sleep-log states that cross Parcels as their ordinal and are read back through values(). The
 * order of the five constants is the wire format, and an int outside 0..4 throws
 * ArrayIndexOutOfBoundsException.
 */
package com.solnolix.sleepmat.matDataObject;

import android.os.Parcel;
import android.os.Parcelable;

public enum SleepLogState implements Parcelable {
    BABY_NONE_STATE,
    BABY_ABSENCE,
    BABY_MOVING,
    BABY_SLEEPING,
    BABY_SLEEPING_MANUAL;

    public static final Parcelable.Creator<SleepLogState> CREATOR = new Parcelable.Creator<SleepLogState>() {
        public SleepLogState createFromParcel(Parcel in) {
            return SleepLogState.values()[in.readInt()];
        }

        public SleepLogState[] newArray(int size) {
            return new SleepLogState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
