// Stand-in for DivKit's database open helper under its R8 name (not served).
package sqlite

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

abstract class DatabaseOpenHelper(context: Context?, name: String?, version: Int) :
    SQLiteOpenHelper(context, name, null, version)
