// Stand-in for androidx.sqlite's SupportSQLiteDatabase and SupportSQLiteStatement (Room's database
// interface; the AAR can't be used): what Room's generated code and callbacks call on a database.
package androidx.sqlite.db

import android.database.Cursor

interface SupportSQLiteDatabase {
    fun execSQL(sql: String)
    fun execSQL(sql: String, bindArgs: Array<out Any?>)
    fun query(query: String): Cursor
    fun query(query: String, bindArgs: Array<out Any?>): Cursor
    fun compileStatement(sql: String): SupportSQLiteStatement
    fun beginTransaction()
    fun setTransactionSuccessful()
    fun endTransaction()
    fun inTransaction(): Boolean
    val version: Int
    val isOpen: Boolean
    fun close()
}

interface SupportSQLiteStatement {
    fun bindNull(index: Int)
    fun bindLong(index: Int, value: Long)
    fun bindDouble(index: Int, value: Double)
    fun bindString(index: Int, value: String)
    fun bindBlob(index: Int, value: ByteArray)
    fun clearBindings()
    fun execute()
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long
    fun simpleQueryForLong(): Long
    fun simpleQueryForString(): String?
}
