// Stand-in for Kotlin's lazy() under its recovered name: the initializer runs once, on first use.
package app.base;

import kotlin.jvm.functions.Function0;

public final class Lazies {
    public static Lazy of(Object initializer) {
        kotlin.Lazy<Object> lazy = kotlin.LazyKt.lazy((Function0<Object>) initializer);
        return lazy::getValue;
    }
}
