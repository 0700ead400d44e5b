/*
 * Holds two shared SharedCallbacks instances, built with switch values 0 and 1.
 */
package app.core2;

public final class ModeHolder {

    public static final SharedCallbacks zeroMode = new SharedCallbacks(0);
    public static final SharedCallbacks oneMode = new SharedCallbacks(1);

}
