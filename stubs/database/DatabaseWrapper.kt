// Stand-in for a library database wrapper (R8-renamed).
package database

import android.database.sqlite.SQLiteDatabase

class DatabaseWrapper(@JvmField val database: SQLiteDatabase)
