/*
 * Enum of three constants with no fields or methods of its own.
 */
package app.imageeditor;

public enum FitMode {
    NONE,
    FIT_TO_SCREEN,
    FIT_IF_BIGGER
}
