// Stand-in for the Google User Messaging Platform consent internals (R8-renamed; no consent form or server here): consent information that asks for nothing.
package app.consent;

/** Consent information: no form is required, so ads may be requested. */
public final class ConsentState {
    public static final int NOT_REQUIRED = 1;

    public int getConsentStatus() {
        return NOT_REQUIRED;
    }

    public boolean canRequestAds() {
        return true;
    }
}
