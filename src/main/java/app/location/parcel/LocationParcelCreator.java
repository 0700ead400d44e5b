package app.location.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.r_2;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.zzbj;
import com.google.android.gms.location.zzbo;
import com.google.android.gms.location.zzbq;
import com.google.android.gms.location.zzbx;
import com.google.android.gms.location.zzs;
import com.google.android.gms.signin.internal.zaa;

import java.util.ArrayList;
import java.util.List;

import parcel.ParcelReader;

// One creator shared by several parcelable types; the type index selects which one is read or allocated.
public final class LocationParcelCreator implements Parcelable.Creator {
    public final int type;

    public LocationParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = ParcelReader.readHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    if (((char) fieldHeader) != '\u0001') {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        status = (Status) ParcelReader.readParcelable(parcel, fieldHeader, Status.CREATOR);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new zzaa(status);
            }
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                LocationRequest request = null;
                List clients = zzba.m;
                String field6 = null;
                String field10 = null;
                String field13 = null;
                long field14 = Long.MAX_VALUE;
                boolean field7 = false;
                boolean field8 = false;
                boolean field9 = false;
                boolean field11 = false;
                boolean field12 = false;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            request = (LocationRequest) ParcelReader.readParcelable(parcel, fieldHeader, LocationRequest.CREATOR);
                            break;
                        case 5:
                            clients = ParcelReader.readTypedList(parcel, fieldHeader, ClientIdentity.CREATOR);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(fieldHeader, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        case 10:
                            field10 = ParcelReader.readString(fieldHeader, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        case 12:
                            field12 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        case 13:
                            field13 = ParcelReader.readString(fieldHeader, parcel);
                            break;
                        case 14:
                            field14 = ParcelReader.readLong(fieldHeader, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(fieldHeader, parcel);
                            break;
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new zzba(request, clients, field6, field7, field8, field9, field10, field11, field12, field13, field14);
            }
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                zzba field2 = null;
                IBinder field3 = null;
                PendingIntent pendingIntent = null;
                IBinder field5 = null;
                IBinder field6 = null;
                int field1 = 1;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            field1 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        case 2:
                            field2 = (zzba) ParcelReader.readParcelable(parcel, fieldHeader, zzba.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readBinder(fieldHeader, parcel);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, fieldHeader, PendingIntent.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReader.readBinder(fieldHeader, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readBinder(fieldHeader, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(fieldHeader, parcel);
                            break;
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new zzbc(field1, field2, field3, pendingIntent, field5, field6);
            }
            case 3: {
                int end = ParcelReader.readHeader(parcel);
                short field3 = 0;
                String field1 = null;
                double field4 = 0.0d;
                double field5 = 0.0d;
                float field6 = 0.0f;
                long field2 = 0;
                int field7 = 0;
                int field9 = -1;
                int field8 = 0;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            field1 = ParcelReader.readString(fieldHeader, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readLong(fieldHeader, parcel);
                            break;
                        case 3:
                            ParcelReader.checkFieldSize(parcel, fieldHeader, 4);
                            field3 = (short) parcel.readInt();
                            break;
                        case 4:
                            ParcelReader.checkFieldSize(parcel, fieldHeader, 8);
                            field4 = parcel.readDouble();
                            break;
                        case 5:
                            ParcelReader.checkFieldSize(parcel, fieldHeader, 8);
                            field5 = parcel.readDouble();
                            break;
                        case 6:
                            field6 = ParcelReader.readFloat(fieldHeader, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(fieldHeader, parcel);
                            break;
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new zzbe(field1, field7, field3, field4, field5, field6, field2, field8, field9);
            }
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                zzs field1 = zzj.f;
                List clients = zzj.e;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == '\u0001') {
                        field1 = (zzs) ParcelReader.readParcelable(parcel, fieldHeader, zzs.CREATOR);
                    } else if (fieldId == '\u0002') {
                        clients = ParcelReader.readTypedList(parcel, fieldHeader, ClientIdentity.CREATOR);
                    } else if (fieldId != '\u0003') {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field3 = ParcelReader.readString(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new zzj(field1, clients, field3);
            }
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                zzj field2 = null;
                IBinder field3 = null;
                IBinder field4 = null;
                int field1 = 1;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == '\u0001') {
                        field1 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId == '\u0002') {
                        field2 = (zzj) ParcelReader.readParcelable(parcel, fieldHeader, zzj.CREATOR);
                    } else if (fieldId == '\u0003') {
                        field3 = ParcelReader.readBinder(fieldHeader, parcel);
                    } else if (fieldId != '\u0004') {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field4 = ParcelReader.readBinder(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new zzl(field1, field2, field3, field4);
            }
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                long field1 = 0;
                long field2 = 0;
                Bundle bundle = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field8 = null;
                boolean field3 = false;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            field1 = ParcelReader.readLong(fieldHeader, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readLong(fieldHeader, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(fieldHeader, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(fieldHeader, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(fieldHeader, parcel);
                            break;
                        case 7:
                            bundle = ParcelReader.readBundle(fieldHeader, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(fieldHeader, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(fieldHeader, parcel);
                            break;
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new zzcl(field1, field2, field3, field4, field5, field6, bundle, field8);
            }
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                String field3 = "";
                ArrayList geofences = null;
                String field4 = null;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        geofences = ParcelReader.readTypedList(parcel, fieldHeader, zzbe.CREATOR);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readString(fieldHeader, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field4 = ParcelReader.readString(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new GeofencingRequest(geofences, field2, field3, field4);
            }
            case 8: {
                int end = ParcelReader.readHeader(parcel);
                zzbo[] field5 = null;
                int field4 = 1000;
                long field3 = 0;
                int field1 = 1;
                int field2 = 1;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readLong(fieldHeader, parcel);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field5 = (zzbo[]) ParcelReader.readTypedArray(parcel, fieldHeader, zzbo.CREATOR);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                LocationAvailability availability = new LocationAvailability();
                availability.e = field4;
                availability.b = field1;
                availability.c = field2;
                availability.d = field3;
                availability.f = field5;
                return availability;
            }
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 102;
                long field2 = 3600000;
                long field3 = 600000;
                boolean field4 = false;
                long field5 = Long.MAX_VALUE;
                long field8 = 0;
                int field6 = Integer.MAX_VALUE;
                float field7 = 0.0f;
                boolean field9 = false;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            field1 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readLong(fieldHeader, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readLong(fieldHeader, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readLong(fieldHeader, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readFloat(fieldHeader, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readLong(fieldHeader, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(fieldHeader, parcel);
                            break;
                    }
                }
                ParcelReader.finishObject(end, parcel);
                LocationRequest locationRequest = new LocationRequest(0);
                locationRequest.b = field1;
                locationRequest.c = field2;
                locationRequest.d = field3;
                locationRequest.e = field4;
                locationRequest.f = field5;
                locationRequest.g = field6;
                locationRequest.h = field7;
                locationRequest.i = field8;
                locationRequest.j = field9;
                return locationRequest;
            }
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                List locations = LocationResult.c;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    if (((char) fieldHeader) != '\u0001') {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        locations = ParcelReader.readTypedList(parcel, fieldHeader, Location.CREATOR);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new LocationResult(locations);
            }
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                String field5 = "";
                String field1 = "";
                String field2 = "";
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readString(fieldHeader, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readString(fieldHeader, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field5 = ParcelReader.readString(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new zzbj(field5, field1, field2);
            }
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList requests = null;
                boolean field2 = false;
                boolean field3 = false;
                zzbj field5 = null;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        requests = ParcelReader.readTypedList(parcel, fieldHeader, LocationRequest.CREATOR);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readBoolean(fieldHeader, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readBoolean(fieldHeader, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field5 = (zzbj) ParcelReader.readParcelable(parcel, fieldHeader, zzbj.CREATOR);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new LocationSettingsRequest(requests, field2, field3, field5);
            }
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                Status status = null;
                LocationSettingsStates locationSettingsStates = null;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        status = (Status) ParcelReader.readParcelable(parcel, fieldHeader, Status.CREATOR);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        locationSettingsStates = (LocationSettingsStates) ParcelReader.readParcelable(parcel, fieldHeader, LocationSettingsStates.CREATOR);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new LocationSettingsResult(status, locationSettingsStates);
            }
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                boolean field1 = false;
                boolean field2 = false;
                boolean field3 = false;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            field1 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(fieldHeader, parcel);
                            break;
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new LocationSettingsStates(field1, field2, field3, field4, field5, field6);
            }
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 1;
                int field2 = 1;
                long field3 = -1;
                long field4 = -1;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readLong(fieldHeader, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field4 = ParcelReader.readLong(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new zzbo(field1, field2, field3, field4);
            }
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                String field3 = "";
                List field1 = null;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readStringList(fieldHeader, parcel);
                    } else if (fieldId == 2) {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, fieldHeader, PendingIntent.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field3 = ParcelReader.readString(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new zzbq(field1, pendingIntent, field3);
            }
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                int field6 = 0;
                int field7 = 0;
                boolean field8 = false;
                int field9 = 0;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            field1 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readBoolean(fieldHeader, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readInt(fieldHeader, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(fieldHeader, parcel);
                            break;
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new SleepClassifyEvent(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                long field1 = 0;
                long field2 = 0;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readLong(fieldHeader, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readLong(fieldHeader, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field5 = ParcelReader.readInt(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new SleepSegmentEvent(field3, field4, field5, field1, field2);
            }
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                int field2 = 0;
                ArrayList field1 = null;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readTypedList(parcel, fieldHeader, zzbx.CREATOR);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field2 = ParcelReader.readInt(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new SleepSegmentRequest(field1, field2);
            }
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field4 = ParcelReader.readInt(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new zzbx(field1, field2, field3, field4);
            }
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList activities = null;
                boolean timesSet = false;
                Bundle bundle = null;
                long field2 = 0;
                long field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        activities = ParcelReader.readTypedList(parcel, fieldHeader, DetectedActivity.CREATOR);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readLong(fieldHeader, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readLong(fieldHeader, parcel);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                ActivityRecognitionResult activityRecognitionResult = new ActivityRecognitionResult();
                r_2.a("Must have at least 1 detected activity", activities != null && activities.size() > 0);
                if (field2 > 0 && field3 > 0) {
                    timesSet = true;
                }
                r_2.a("Must set times", timesSet);
                activityRecognitionResult.b = activities;
                activityRecognitionResult.c = field2;
                activityRecognitionResult.d = field3;
                activityRecognitionResult.e = field4;
                activityRecognitionResult.f = bundle;
                return activityRecognitionResult;
            }
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field2 = ParcelReader.readInt(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new ActivityTransition(field1, field2);
            }
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                long field3 = 0;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field3 = ParcelReader.readLong(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new ActivityTransitionEvent(field1, field2, field3);
            }
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList transitions = null;
                String field2 = null;
                ArrayList clients = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        transitions = ParcelReader.readTypedList(parcel, fieldHeader, ActivityTransition.CREATOR);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readString(fieldHeader, parcel);
                    } else if (fieldId != 3) {
                        if (fieldId != 4) {
                            ParcelReader.skipUnknownField(fieldHeader, parcel);
                        } else {
                            field4 = ParcelReader.readString(fieldHeader, parcel);
                        }
                    } else {
                        clients = ParcelReader.readTypedList(parcel, fieldHeader, ClientIdentity.CREATOR);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new ActivityTransitionRequest(transitions, field2, clients, field4);
            }
            case 25: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList events = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        events = ParcelReader.readTypedList(parcel, fieldHeader, ActivityTransitionEvent.CREATOR);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new ActivityTransitionResult(events, bundle);
            }
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field2 = ParcelReader.readInt(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                DetectedActivity detectedActivity = new DetectedActivity();
                detectedActivity.b = field1;
                detectedActivity.c = field2;
                return detectedActivity;
            }
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                int field5 = Integer.MAX_VALUE;
                long field2 = 50;
                long field4 = Long.MAX_VALUE;
                boolean field1 = true;
                float field3 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readBoolean(fieldHeader, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readLong(fieldHeader, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readFloat(fieldHeader, parcel);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readLong(fieldHeader, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field5 = ParcelReader.readInt(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new zzs(field1, field2, field3, field4, field5);
            }
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readString(fieldHeader, parcel);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readString(fieldHeader, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        field4 = ParcelReader.readString(fieldHeader, parcel);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new PlaceReport(field1, field2, field3, field4);
            }
            default: {
                int end = ParcelReader.readHeader(parcel);
                Intent intent = null;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(fieldHeader, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(fieldHeader, parcel);
                    } else {
                        intent = (Intent) ParcelReader.readParcelable(parcel, fieldHeader, Intent.CREATOR);
                    }
                }
                ParcelReader.finishObject(end, parcel);
                return new zaa(field1, field2, intent);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new zzaa[size];
            case 1:
                return new zzba[size];
            case 2:
                return new zzbc[size];
            case 3:
                return new zzbe[size];
            case 4:
                return new zzj[size];
            case 5:
                return new zzl[size];
            case 6:
                return new zzcl[size];
            case 7:
                return new GeofencingRequest[size];
            case 8:
                return new LocationAvailability[size];
            case 9:
                return new LocationRequest[size];
            case 10:
                return new LocationResult[size];
            case 11:
                return new zzbj[size];
            case 12:
                return new LocationSettingsRequest[size];
            case 13:
                return new LocationSettingsResult[size];
            case 14:
                return new LocationSettingsStates[size];
            case 15:
                return new zzbo[size];
            case 16:
                return new zzbq[size];
            case 17:
                return new SleepClassifyEvent[size];
            case 18:
                return new SleepSegmentEvent[size];
            case 19:
                return new SleepSegmentRequest[size];
            case 20:
                return new zzbx[size];
            case 21:
                return new ActivityRecognitionResult[size];
            case 22:
                return new ActivityTransition[size];
            case 23:
                return new ActivityTransitionEvent[size];
            case 24:
                return new ActivityTransitionRequest[size];
            case 25:
                return new ActivityTransitionResult[size];
            case 26:
                return new DetectedActivity[size];
            case 27:
                return new zzs[size];
            case 28:
                return new PlaceReport[size];
            default:
                return new zaa[size];
        }
    }
}
