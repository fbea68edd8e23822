// Stand-in for androidx.sqlite's framework database (obfuscated z2.c_2): SupportSQLiteDatabase on
// Android's SQLiteDatabase. r = execSQL.
package z2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

open class c_2(val delegate: SQLiteDatabase) : SupportSQLiteDatabase {
    fun r(sql: String) = execSQL(sql)

    override fun execSQL(sql: String) = delegate.execSQL(sql)
    override fun execSQL(sql: String, bindArgs: Array<out Any?>) = delegate.execSQL(sql, bindArgs)
    override fun query(query: String): Cursor = delegate.rawQuery(query, null)
    override fun query(query: String, bindArgs: Array<out Any?>): Cursor =
        delegate.rawQuery(query, bindArgs.map { it?.toString() }.toTypedArray())
    override fun compileStatement(sql: String): SupportSQLiteStatement = Statement(delegate.compileStatement(sql))
    override fun beginTransaction() = delegate.beginTransaction()
    override fun setTransactionSuccessful() = delegate.setTransactionSuccessful()
    override fun endTransaction() = delegate.endTransaction()
    override fun inTransaction() = delegate.inTransaction()
    override val version: Int get() = delegate.version
    override val isOpen: Boolean get() = delegate.isOpen
    override fun close() = delegate.close()

    class Statement(private val s: SQLiteStatement) : SupportSQLiteStatement {
        override fun bindNull(index: Int) = s.bindNull(index)
        override fun bindLong(index: Int, value: Long) = s.bindLong(index, value)
        override fun bindDouble(index: Int, value: Double) = s.bindDouble(index, value)
        override fun bindString(index: Int, value: String) = s.bindString(index, value)
        override fun bindBlob(index: Int, value: ByteArray) = s.bindBlob(index, value)
        override fun clearBindings() = s.clearBindings()
        override fun execute() = s.execute()
        override fun executeUpdateDelete() = s.executeUpdateDelete()
        override fun executeInsert() = s.executeInsert()
        override fun simpleQueryForLong() = s.simpleQueryForLong()
        override fun simpleQueryForString(): String? = s.simpleQueryForString()
    }
}
