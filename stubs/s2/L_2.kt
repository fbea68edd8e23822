// Stand-in for Room's RoomDatabase.Callback under its obfuscated name s2.L_2: a = onOpen (its one
// caller sets a pragma, which SQLite refuses inside onCreate's transaction), on the framework
// database z2.c_2.
package s2

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import z2.c_2

abstract class L_2 : RoomDatabase.Callback() {
    open fun a(db: c_2) {}

    override fun onOpen(db: SupportSQLiteDatabase) = a(db as c_2)
}
