// Stand-in for DivKit's stored-values store (not served; R8-renamed): the cache, the database that
// holds the storage, and its errors.
package variablestore

import errors.StorageError
import rawvalues.RawValue

class StoreError(message: String, cause: Throwable?) : RuntimeException(message, cause)

class StoredValuesStore(@JvmField val database: Database) {
    class Database(@JvmField val storage: Any?)

    @JvmField val cache: MutableMap<String, RawValue> = LinkedHashMap()

    companion object {
        @JvmStatic
        fun toErrors(failures: List<StorageError>): List<StoreError> =
            failures.map { StoreError(it.message ?: "", it) }
    }
}
