// Stand-in for DivKit's storage transaction helpers (not served; R8-renamed).
package dbutil

import storage.DatabaseHelper

object Transactions {
    /** Ends the open transaction, if any. */
    @JvmStatic
    fun finish(helper: DatabaseHelper) {
        if (helper.database.inTransaction()) helper.database.endTransaction()
    }

    @JvmStatic
    fun release(helper: DatabaseHelper) = helper.close()
}
