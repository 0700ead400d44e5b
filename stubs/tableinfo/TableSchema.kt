// Stand-in for Room's TableInfo (R8-renamed): a table's columns, foreign keys and indices, read
// from the database with PRAGMA queries and compared with the expected schema.
package tableinfo

import sqlite.SqlDatabase

data class SchemaColumn(
    @JvmField val primaryKeyPosition: Int,
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val defaultValue: String?,
    @JvmField val notNull: Boolean,
    @JvmField val createdFrom: Int,
) {
    override fun equals(other: Any?) = other is SchemaColumn && other.name == name &&
        other.primaryKeyPosition == primaryKeyPosition && other.notNull == notNull && other.type.equals(type, true)
    override fun hashCode() = name.hashCode()
}

data class SchemaForeignKey(
    @JvmField val referenceTable: String,
    @JvmField val onDelete: String,
    @JvmField val onUpdate: String,
    @JvmField val columnNames: List<String>,
    @JvmField val referenceColumnNames: List<String>,
)

data class SchemaIndex(@JvmField val columns: List<String>, @JvmField val name: String, @JvmField val unique: Boolean)

data class TableSchema(
    @JvmField val name: String,
    @JvmField val columns: Map<String, SchemaColumn>,
    @JvmField val foreignKeys: Set<SchemaForeignKey>,
    @JvmField val indices: Set<SchemaIndex>,
) {
    companion object {
        @JvmStatic
        fun read(db: SqlDatabase, table: String): TableSchema {
            val columns = HashMap<String, SchemaColumn>()
            db.query("PRAGMA table_info(`$table`)").use { c ->
                while (c.moveToNext()) {
                    val name = c.getString(c.getColumnIndexOrThrow("name"))
                    columns[name] = SchemaColumn(c.getInt(c.getColumnIndexOrThrow("pk")), name,
                        c.getString(c.getColumnIndexOrThrow("type")), c.getString(c.getColumnIndexOrThrow("dflt_value")),
                        c.getInt(c.getColumnIndexOrThrow("notnull")) != 0, 2)
                }
            }
            val keys = HashMap<Int, MutableList<Array<String>>>()
            val keyInfo = HashMap<Int, Array<String>>()
            db.query("PRAGMA foreign_key_list(`$table`)").use { c ->
                while (c.moveToNext()) {
                    val id = c.getInt(c.getColumnIndexOrThrow("id"))
                    keys.getOrPut(id) { ArrayList() }.add(arrayOf(c.getString(c.getColumnIndexOrThrow("from")), c.getString(c.getColumnIndexOrThrow("to"))))
                    keyInfo[id] = arrayOf(c.getString(c.getColumnIndexOrThrow("table")),
                        c.getString(c.getColumnIndexOrThrow("on_delete")), c.getString(c.getColumnIndexOrThrow("on_update")))
                }
            }
            val foreignKeys = keys.map { (id, pairs) ->
                val info = keyInfo.getValue(id)
                SchemaForeignKey(info[0], info[1], info[2], pairs.map { it[0] }, pairs.map { it[1] })
            }.toSet()
            val indices = HashSet<SchemaIndex>()
            db.query("PRAGMA index_list(`$table`)").use { c ->
                while (c.moveToNext()) {
                    val name = c.getString(c.getColumnIndexOrThrow("name"))
                    if (!name.startsWith("index_")) continue
                    val unique = c.getInt(c.getColumnIndexOrThrow("unique")) == 1
                    val cols = ArrayList<String>()
                    db.query("PRAGMA index_xinfo(`$name`)").use { ic ->
                        while (ic.moveToNext()) if (ic.getInt(ic.getColumnIndexOrThrow("key")) == 1) cols.add(ic.getString(ic.getColumnIndexOrThrow("name")))
                    }
                    indices.add(SchemaIndex(cols, name, unique))
                }
            }
            return TableSchema(table, columns, foreignKeys, indices)
        }
    }
}
