// Stand-in for the Google User Messaging Platform consent internals (R8-renamed; no consent form or server here): consent information that asks for nothing.
package app.consent;

public final class ConsentInfoProvider {
    private final ConsentState state = new ConsentState();

    public Object provide() {
        return state;
    }
}
