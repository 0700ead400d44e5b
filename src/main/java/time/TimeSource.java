/*
 * Supplies elapsed time in milliseconds through one method that any clock can implement.
 */
package time;

public interface TimeSource {
    long elapsedMillis();
}
