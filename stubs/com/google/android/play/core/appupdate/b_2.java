// Stand-in for an obfuscated size helper merged into Play Core's b (library internal, not served under
// this name): dp to px and float rounding, as its callers use them.
package com.google.android.play.core.appupdate;

import android.util.DisplayMetrics;

public final class b_2 {
    public static float Y(double dp, DisplayMetrics metrics) {
        return (float) (dp * metrics.density);
    }

    // App role merged into the same class (callers: BitmapUtils' daily bonus alarm).
    /** The daily diamonds notification; tapping it opens the app. */
    public static android.app.Notification P(android.content.Context context) {
        android.content.Intent open = new android.content.Intent(context, ru.quavilio.skin_pack_for_mcpe.activity.MainActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        android.app.PendingIntent tap = android.app.PendingIntent.getActivity(context, 3001, open,
                android.app.PendingIntent.FLAG_IMMUTABLE | android.app.PendingIntent.FLAG_UPDATE_CURRENT);
        return new androidx.core.app.NotificationCompat.Builder(context, "diamonds_notification_channel")
                .setSmallIcon(ru.quavilio.skin_pack_for_mcpe.R.drawable.dialog_diamond)
                .setContentTitle(context.getString(ru.quavilio.skin_pack_for_mcpe.R.string.daily_diamonds_title))
                .setContentText(context.getString(ru.quavilio.skin_pack_for_mcpe.R.string.daily_diamonds_text))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
    }

    public static int e1(float value) {
        return Math.round(value);
    }

    // DivKit size helpers merged into the same class (callers: DivViewHelper, FragmentTransitionCallback).
    /** Watches both expressions of a radial-gradient centre. */
    public static void S0(I3.c_2 callbacks, k4.z5_2 center, Z3.i_2 resolver, kotlin.jvm.functions.Function1<Object, kotlin.Unit> call) {
        if (center instanceof k4.x5_2) {
            k4.FixedSize size = ((k4.x5_2) center).b;
            callbacks.d(size.a.c(resolver, (kotlin.jvm.functions.Function1) call));
            callbacks.d(size.b.c(resolver, (kotlin.jvm.functions.Function1) call));
        } else if (center instanceof k4.y5_2) {
            callbacks.d(((k4.y5_2) center).b.a.c(resolver, (kotlin.jvm.functions.Function1) call));
        }
    }

    /** A size in its unit (dp, sp or px) as pixels. */
    public static float g0(long value, k4.SizeUnit unit, DisplayMetrics metrics) {
        switch (unit) {
            case DP: return value * metrics.density;
            case SP: return value * metrics.scaledDensity;
            default: return value;
        }
    }

    public static float B1(k4.FixedRadius radius, DisplayMetrics metrics, Z3.i_2 resolver) {
        return g0(radius.b.a(resolver), radius.a.a(resolver), metrics);
    }

    /** Hands a released child view to the layout's release visitor, when it is one. */
    @SuppressWarnings("unchecked")
    public static void G1(Object visitor, android.view.View view) {
        if (visitor instanceof kotlin.jvm.functions.Function1) ((kotlin.jvm.functions.Function1<Object, Object>) visitor).invoke(view);
    }

    /** dp and sp as whole pixels (SkinConverter's text and size helpers). */
    public static int W(long dp, DisplayMetrics metrics) {
        return Math.round(dp * metrics.density);
    }

    public static int n1(long sp, DisplayMetrics metrics) {
        return Math.round(sp * metrics.scaledDensity);
    }

    /** The numeric font weight: the given value, else the named weight's. */
    public static int A0(models.FontWeight weight, Long weightValue) {
        if (weightValue != null) return weightValue.intValue();
        switch (weight) {
            case LIGHT: return 300;
            case MEDIUM: return 500;
            case BOLD: return 700;
            default: return 400;
        }
    }

    /** A dimension (value in its unit) as pixels. */
    public static float y1(models.Dimension dimension, DisplayMetrics metrics, Object resolver) {
        long value = ((Number) dimension.value.evaluate(resolver)).longValue();
        switch ((models.SizeUnit) dimension.unit.evaluate(resolver)) {
            case DP: return value * metrics.density;
            case SP: return value * metrics.scaledDensity;
            default: return value;
        }
    }
}
