package app.res;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ResourceColors {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
