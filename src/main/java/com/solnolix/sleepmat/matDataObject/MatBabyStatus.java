/*
 * Enumerates the baby states and makes them Parcelable by writing each constant's ordinal as an
 * int and mapping that int back through values(). The parcel form therefore depends only on
 * declaration order, and inserting or reordering constants changes which state an already written
 * int means.
 */
package com.solnolix.sleepmat.matDataObject;

import android.os.Parcel;
import android.os.Parcelable;

public enum MatBabyStatus implements Parcelable {
    BABY_STATUS_DEFAULT,
    BABY_STATUS_MOVING,
    BABY_STATUS_ABSENCE,
    BABY_STATUS_APNEA,
    BABY_STATUS_APNEA_CLEARED,
    BABY_STATUS_WAKEUP,
    BABY_STATUS_CLEARED,
    BABY_STATUS_SLEEPING,
    BABY_STATUS_NOBABY,
    BABY_STATUS_INITIALIZEING,
    BABY_STATUS_ERROR,
    BABY_STATUS_MUSICPLAYING,
    BABY_STATUS_INDETERMINATE,
    BABY_STATUS_BR_RAPID,
    BABY_STATUS_BR_SLOW;

    public static final Parcelable.Creator<MatBabyStatus> CREATOR = new Parcelable.Creator<MatBabyStatus>() {
        public MatBabyStatus createFromParcel(Parcel in) {
            // An int outside 0..14 throws ArrayIndexOutOfBoundsException.
            return MatBabyStatus.values()[in.readInt()];
        }

        public MatBabyStatus[] newArray(int size) {
            return new MatBabyStatus[size];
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
