/*
 * A fixed-capacity, last-in first-out pool: released objects go onto the end of an array, and
 * acquire hands back the most recently released one, or null when the pool is empty. The capacity
 * is set once, 256 by default, and releases beyond it are dropped.
 */
package util.pool

import retention.RetentionSettings

open class ObjectPool {

    private val items: Array<Any?>
    private var size = 0

    constructor(maxPoolSize: Int) {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    constructor() {
        items = arrayOfNulls(DEFAULT_POOL_SIZE)
    }

    open fun acquire(): Any? {
        return if (size > 0) {
            val lastPooledIndex: Int = size - 1
            // The slot is nulled so the pool no longer holds a reference to the handed-out object.
            val instance = items[lastPooledIndex] as Any
            items[lastPooledIndex] = null
            size--
            instance
        } else null
    }

    /**
     * When full, the instance is silently dropped, and so is null. Duplicates are not checked here.
     */
    open fun release(instance: RetentionSettings?) {
        if (instance != null && size < items.size) {
            items[size] = instance
            size++
        }
    }

    open fun releaseChecked(instance: Any): Boolean {
        // Every pooled entry is compared by identity, and a repeat throws IllegalStateException;
        // when full, the method returns false instead of dropping silently, so with capacity 2 and
        // two items held, a third new object gives false.
        for (i in 0 until size) {
            check(items[i] !== instance) { "Already in the pool!" }
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    companion object {
        private const val DEFAULT_POOL_SIZE = 256
    }
}
