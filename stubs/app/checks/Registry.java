// Stand-in for DivKit's validator holder (renamed): the shared default validator.
package app.checks;

import app.core2.SharedCallbacks;

public final class Registry {
    public static final SharedCallbacks DEFAULT_MATCHER = new SharedCallbacks(5);
}
