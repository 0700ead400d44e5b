package app.core2;

import app.base.Lazies;
import app.base.Lazy;

public final class Providers {

    public static final Providers INSTANCE = new Providers();

    /**
     * Created once, when Providers is first loaded.
     */
    public static final Lazy provider = Lazies.of(Defaults.INITIALIZER);

}
