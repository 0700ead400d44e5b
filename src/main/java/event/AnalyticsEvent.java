package event;

/** The app's analytics events. */
public enum AnalyticsEvent {
    UNLOCK_PACK,
    GOT_DIAMONDS
}
