// Stand-in for Kotlin's KMutableList marker.
package app.markers;

public interface MutableListMarker {}
