// Stand-in for GMS Status (not served here): a status code, message and resolution, read as fields
// 1, 2 and 3 of its parcel.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public class Status {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            int code = 0;
            String message = null;
            PendingIntent resolution = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1: code = ParcelReader.readInt(header, parcel); break;
                    case 2: message = ParcelReader.readString(header, parcel); break;
                    case 3: resolution = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR); break;
                    default: ParcelReader.skipUnknownField(header, parcel);
                }
            }
            ParcelReader.finishObject(end, parcel);
            return new Status(code, message, resolution);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent resolution;

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }
}
