// Stand-in for Kotlin's Lazy under its recovered name.
package app.base;

public interface Lazy {
    Object getValue();
}
