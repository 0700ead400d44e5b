// Stand-in for a Kotlin stdlib facade base class (MapsKt chain), empty.
package app.collections;

public abstract class MapBase {}
