// Stand-in for a library constants holder (renamed).
package app.validation;

public final class Constants {
    public static final int DEFAULT_LIMIT = Integer.MAX_VALUE;
}
