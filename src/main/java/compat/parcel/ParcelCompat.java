/*
 * Gathers static helpers for component enabling, version codes, layout suppression and a
 * header-framed Parcel field format. Each field writer skips a null value entirely; otherwise it
 * writes a header through beginObjectHeader, writes the payload, and patches the byte length in
 * through finishObjectHeader using the position that begin returned. Array and list writers give
 * each element its own size prefix. sEnabled is shared static state that suppressLayout clears
 * after the first NoSuchMethodError.
 */
package compat.parcel;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import java.util.List;

import layout.LayoutSuppressor;

public abstract class ParcelCompat {

    /**
     * Makes sure a component ends up enabled without killing its app: an explicit enabled state
     * returns at once, an explicit disabled state is overridden, and any other state is resolved
     * from the manifest entry.
     */
    public static void enableComponent(PackageManager pm, ComponentName componentName) {
        int flag = pm.getComponentEnabledSetting(componentName);
        switch (flag) {
            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED: {
                return;
            }
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED: {
                break;
            }
            default: {
                try {
                    String packageName = componentName.getPackageName();
                    String componentPath = componentName.getClassName();
                    PackageInfo packageInfo = pm.getPackageInfo(packageName, 516);
                    ComponentInfo options = null;
                    // The first entry whose class name matches decides the outcome, searching
                    // activities, then services, then providers; null arrays are skipped.
                    ComponentInfo[][] components = new ComponentInfo[][]{packageInfo.activities, packageInfo.services, packageInfo.providers};
                    componentIterate:
                    for (ComponentInfo[] componentInfos : components) {
                        if (componentInfos != null) {
                            for (ComponentInfo componentInfo : componentInfos) {
                                if (componentInfo.name.equals(componentPath)) {
                                    options = componentInfo;
                                    break componentIterate;
                                }
                            }
                        }
                    }
                    // A matching entry that is already enabled needs nothing; a disabled match, no
                    // match, or an unknown package all fall through to the explicit enable below.
                    if (options != null) {
                        if (options.isEnabled()) return;
                        else break;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {}
            }
        }
        pm.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * API 28 and up return the full long code; older releases widen the int versionCode, so the
     * high 32 bits are zero there.
     */
    public static final long getVersionCode(PackageInfo packageInfo) {
        int apiLevel = Build.VERSION.SDK_INT;
        return apiLevel >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
    }

    public static boolean sEnabled = true;
    /**
     * From API 29 the call is made directly; below that it is tried until one NoSuchMethodError
     * clears sEnabled, after which every call on those releases does nothing.
     */
    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            LayoutSuppressor.suppressLayout(viewGroup, suppress);
        } else if (sEnabled){
            try {
                LayoutSuppressor.suppressLayout(viewGroup, suppress);
            } catch (NoSuchMethodError e) {
                sEnabled = false;
            }
        }
    }

    /**
     * Packs code into the low 16 bits and length into the high 16, so code 3 with length 8 writes
     * 0x00080003; code must fit in 16 bits or it overlaps the length.
     */
    public static void writeSimpleHeader(Parcel dest, int code, int length) {
        int header = code | (length << 16);
        dest.writeInt(header);
    }

    public static void writeBundle(Parcel dest, int code, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = beginObjectHeader(code, dest);
        dest.writeBundle(bundle);
        finishObjectHeader(start, dest);
    }

    public static void writeByteArray(Parcel dest, int code, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int writeStart = beginObjectHeader(code, dest);
        dest.writeByteArray(bytes);
        finishObjectHeader(writeStart, dest);
    }

    public static void writeStrongBinder(Parcel dest, int code, IBinder binder) {
        if (binder == null) {
            return;
        }
        int writeStart = beginObjectHeader(code, dest);
        dest.writeStrongBinder(binder);
        finishObjectHeader(writeStart, dest);
    }

    public static void writeParcelable(Parcel dest, int code, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int fieldStart = beginObjectHeader(code, dest);
        parcelable.writeToParcel(dest, flags);
        finishObjectHeader(fieldStart, dest);
    }

    public static void writeString(Parcel dest, int code, String str) {
        if (str == null) {
            return;
        }
        int start = beginObjectHeader(code, dest);
        dest.writeString(str);
        finishObjectHeader(start, dest);
    }

    public static void writeStringArray(Parcel dest, int code, String[] str) {
        if (str == null) {
            return;
        }
        int writeStart = beginObjectHeader(code, dest);
        dest.writeStringArray(str);
        finishObjectHeader(writeStart, dest);
    }

    public static void writeStringList(Parcel dest, int code, List strings) {
        if (strings == null) {
            return;
        }
        int writeStart = beginObjectHeader(code, dest);
        dest.writeStringList(strings);
        finishObjectHeader(writeStart, dest);
    }

    /**
     * Writes the element count, then for each slot either 0 for null or a size-prefixed payload,
     * all inside one framed field whose length covers both count and elements.
     */
    public static void writeParcelableArray(Parcel dest, int code, Parcelable[] value, int flags) {
        if (value == null) {
            return;
        }
        int writeStart = beginObjectHeader(code, dest);
        int count = value.length;
        dest.writeInt(count);
        for (int i = 0; i < count; ++i) {
            Parcelable parcelable = value[i];
            if (parcelable == null) {
                dest.writeInt(0);
            } else {
                writeNestedParcelable(dest, parcelable, flags);
            }
        }
        finishObjectHeader(writeStart, dest);
    }

    /**
     * Same layout as writeParcelableArray, but elements are always written with flags 0, and each
     * is cast to Parcelable, so a non-Parcelable element throws ClassCastException.
     */
    public static void writeParcelableList(Parcel dest, int code, List value) {
        if (value == null) {
            return;
        }
        int writeStart = beginObjectHeader(code, dest);
        int count = value.size();
        dest.writeInt(count);
        for (int i = 0; i < count; ++i) {
            Parcelable parcelable = (Parcelable) value.get(i);
            if (parcelable == null) {
                dest.writeInt(0);
            } else {
                writeNestedParcelable(dest, parcelable, 0);
            }
        }
        finishObjectHeader(writeStart, dest);
    }

    /**
     * Reserves an int at sizePos, writes the payload, then steps back to overwrite that int with
     * the payload's byte count and returns to the end; a 12-byte payload is therefore preceded by
     * 12.
     */
    private static void writeNestedParcelable(Parcel dest, Parcelable parcelable, int flags) {
        int sizePos = dest.dataPosition();
        dest.writeInt(1);
        int startPos = dest.dataPosition();
        parcelable.writeToParcel(dest, flags);
        int endPos = dest.dataPosition();
        dest.setDataPosition(sizePos);
        int size = endPos - startPos;
        dest.writeInt(size);
        dest.setDataPosition(endPos);
    }

    /**
     * A header whose high 16 bits are all ones, ORed with code, is followed by a zero placeholder
     * for the length; the returned position is where the payload starts and must be passed to
     * finishObjectHeader.
     */
    public static int beginObjectHeader(int code, Parcel dest) {
        int header = 0xFFFF0000 | code;
        dest.writeInt(header);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    /**
     * The length slot sits 4 bytes before start; with start 8 and end 28, 20 is written at offset
     * 4, then the position is restored to 28 so later writes append.
     */
    public static void finishObjectHeader(int start, Parcel dest) {
        int pos = dest.dataPosition();
        dest.setDataPosition(start - 4);
        int length = pos - start;
        dest.writeInt(length);
        dest.setDataPosition(pos);
    }
}
