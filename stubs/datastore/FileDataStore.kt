// Stand-in for androidx.datastore's file-backed store internals (not public in the library): its
// file producer and the set of files with an active store.
package datastore

class FileDataStore(val produceFile: () -> Any) {
    companion object {
        @JvmField
        val activeFilesLock = Any()

        @JvmField
        val activeFiles = LinkedHashSet<String>()
    }
}
