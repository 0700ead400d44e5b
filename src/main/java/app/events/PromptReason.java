package app.events;

/** Why a diamonds prompt was shown. */
public enum PromptReason {
    GOT_DIAMONDS,
    NOT_ENOUGH_DIAMONDS
}
