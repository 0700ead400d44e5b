// Stand-in for GMS ClientIdentity (not served here): a calling app's uid and package, read as
// fields 1 and 2 of its parcel.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public class ClientIdentity {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new Parcelable.Creator<ClientIdentity>() {
        @Override
        public ClientIdentity createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            int uid = 0;
            String packageName = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 1) uid = ParcelReader.readInt(header, parcel);
                else if ((char) header == 2) packageName = ParcelReader.readString(header, parcel);
                else ParcelReader.skipUnknownField(header, parcel);
            }
            ParcelReader.finishObject(end, parcel);
            return new ClientIdentity(uid, packageName);
        }

        @Override
        public ClientIdentity[] newArray(int size) {
            return new ClientIdentity[size];
        }
    };

    public final int uid;
    public final String packageName;

    public ClientIdentity(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }
}
