// Stand-in for androidx.sqlite's framework database (obfuscated z2.c_2): SupportSQLiteDatabase on
// Android's SQLiteDatabase. r = execSQL.
package z2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import y2.n_2

open class c_2(val delegate: SQLiteDatabase) : SupportSQLiteDatabase {
    fun r(sql: String) = execSQL(sql)

    override fun execSQL(sql: String) = delegate.execSQL(sql)
    override fun query(query: String): Cursor = delegate.rawQuery(query, null)
    /**
     * Every argument is bound as its toString() text, whereas androidx's framework database binds
     * numbers and byte arrays by their own type.
     */
    override fun query(query: String, bindArgs: Array<out Any?>): Cursor =
        delegate.rawQuery(query, bindArgs.map { it?.toString() }.toTypedArray())
    override fun compileStatement(sql: String): SupportSQLiteStatement = Statement(delegate.compileStatement(sql))
    override fun beginTransaction() = delegate.beginTransaction()
    override fun setTransactionSuccessful() = delegate.setTransactionSuccessful()
    override fun endTransaction() = delegate.endTransaction()

    class Statement(private val stmt: SQLiteStatement) : n_2 {
        override fun bindNull(index: Int) = stmt.bindNull(index)
        override fun bindLong(index: Int, value: Long) = stmt.bindLong(index, value)
        override fun bindString(index: Int, value: String) = stmt.bindString(index, value)
        override fun executeUpdateDelete() = stmt.executeUpdateDelete()
        override fun executeInsert() = stmt.executeInsert()
    }
}
