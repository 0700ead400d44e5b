// Stand-in for the Google User Messaging Platform consent internals (R8-renamed; no consent form or server here): consent information that asks for nothing.
package app.consent;

import android.content.Context;

public final class ConsentRegistry {
    private static ConsentRegistry instance;

    public final Object informationProvider = new ConsentInfoProvider();

    private ConsentRegistry() {
    }

    public static synchronized ConsentRegistry get(Context context) {
        if (instance == null) instance = new ConsentRegistry();
        return instance;
    }
}
