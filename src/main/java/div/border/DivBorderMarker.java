/*
 * Declares no members; it only tags the types that implement it.
 */
package div.border;

public interface DivBorderMarker {}
