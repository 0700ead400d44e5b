// Stand-in for DivKit's validator holder (renamed): the shared default validator.
package app.checks;

import app.core2.ViewHolder;

public final class Registry {
    public static final ViewHolder DEFAULT_MATCHER = new ViewHolder(5);
}
