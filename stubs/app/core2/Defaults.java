// Stand-in for a library defaults holder (renamed): the initializer of the default config.
package app.core2;

import kotlin.jvm.functions.Function0;

public final class Defaults {
    public static final Function0<Object> INITIALIZER = DefaultConfig::new;
}
