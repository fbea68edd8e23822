// Stand-in for androidx.sqlite's SupportSQLiteDatabase and SupportSQLiteStatement (Room's database
// interface; the AAR can't be used): what Room's generated code and callbacks call on a database.
package androidx.sqlite.db

import android.database.Cursor

interface SupportSQLiteDatabase {
    fun execSQL(sql: String)
    fun query(query: String): Cursor
    fun query(query: String, bindArgs: Array<out Any?>): Cursor
    fun compileStatement(sql: String): SupportSQLiteStatement
    fun beginTransaction()
    fun setTransactionSuccessful()
    fun endTransaction()
}

interface SupportSQLiteStatement {
    fun bindNull(index: Int)
    fun bindLong(index: Int, value: Long)
    fun bindString(index: Int, value: String)
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long
}
