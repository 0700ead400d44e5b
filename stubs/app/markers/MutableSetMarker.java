// Stand-in for Kotlin's KMutableSet marker.
package app.markers;

public interface MutableSetMarker {}
