// Stand-in for Kotlin's KProperty under its recovered name, used as a type only.
package delegate;

public interface PropertyRef {}
