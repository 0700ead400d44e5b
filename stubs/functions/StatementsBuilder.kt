// Stand-in for DivKit's storage statement builder (not served; R8-renamed): kind 6 writes each raw
// json value into the raw_json table, with its values as parameters.
package functions

import rawvalues.RawValue
import storage.Statement

class StatementsBuilder(private val storage: Any?, private val kind: Int, private val entries: List<*>) : (MutableList<Statement>) -> Unit {
    override fun invoke(statements: MutableList<Statement>) {
        statements.add(Statement { db ->
            db.execSql("CREATE TABLE IF NOT EXISTS raw_json (raw_json_id TEXT NOT NULL PRIMARY KEY, raw_json_data TEXT NOT NULL)")
        })
        for (entry in entries) {
            val value = entry as RawValue
            statements.add(Statement { db ->
                db.execSql("INSERT OR REPLACE INTO raw_json (raw_json_id, raw_json_data) VALUES (?, ?)",
                    arrayOf<Any?>(value.getId(), value.getData().toString()))
            })
        }
    }
}
