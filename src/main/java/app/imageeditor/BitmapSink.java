/*
 * Marker interface with no members; implementing it, as BitmapObserver does, only tags the type.
 */
package app.imageeditor;

public interface BitmapSink {
}
