/*
 * Callback contract that receives a CacheResult or posts an arbitrary callback object.
 */
package app.cache;

public interface ResultCallback {
    void deliver(CacheResult result);

    void post(Object callback);
}
