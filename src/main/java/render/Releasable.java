/*
 * Declares one method, release(), which takes no arguments and returns nothing, for implementing
 * classes to provide.
 */
package render;

public interface Releasable {
   void release();
}
