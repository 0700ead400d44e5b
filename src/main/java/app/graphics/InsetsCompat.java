/*
 * Immutable four-sided inset value with value equality and conversions to and from
 * android.graphics.Insets; the static factories route through of, which returns the shared NONE
 * whenever all four sides are zero.
 */
package app.graphics;

import android.graphics.Insets;

import app.text.FileNameBuilder;

public final class InsetsCompat {
    public static final InsetsCompat NONE = new InsetsCompat(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes each side's maximum separately; for example, (4,0,0,8) and (2,6,0,3) give (4,6,0,8).
     */
    public static InsetsCompat max(InsetsCompat first, InsetsCompat second) {
        return of(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
    }

    public static InsetsCompat of(int left, int top, int right, int bottom) {
        return (left == 0 && top == 0 && right == 0 && bottom == 0) ? NONE : new InsetsCompat(left, top, right, bottom);
    }

    public static InsetsCompat fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * android.graphics.Insets exists from API level 29, so this needs that level.
     */
    public final Insets toPlatformInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means only another InsetsCompat with equal sides matches.
        if (obj != null && InsetsCompat.class == obj.getClass()) {
            InsetsCompat other = (InsetsCompat) obj;
            return this.bottom == other.bottom && this.left == other.left && this.right == other.right && this.top == other.top;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, (1,2,3,4) hashes to ((1*31+2)*31+3)*31+4 = 31810; large sides wrap around
        // in int arithmetic.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return FileNameBuilder.appendAndBuild(sb, this.bottom, '}');
    }
}
