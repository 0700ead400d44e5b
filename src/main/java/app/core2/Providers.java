/*
 * Singleton whose provider field runs Defaults.INITIALIZER on first read and caches the result.
 */
package app.core2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Providers {

    public static final Providers INSTANCE = new Providers();

    public static final Lazy provider = LazyKt.lazy(Defaults.INITIALIZER);

}
