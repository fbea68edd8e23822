// Stand-in for androidx.sqlite's SupportSQLiteStatement under its obfuscated name y2.n_2:
// H = bindNull, s = bindString, P = bindLong (value first), C = executeUpdateDelete.
package y2

import androidx.sqlite.db.SupportSQLiteStatement

interface n_2 : SupportSQLiteStatement {
    fun H(index: Int) = bindNull(index)
    fun s(index: Int, value: String) = bindString(index, value)
    fun P(value: Long, index: Int) = bindLong(index, value)
    fun C(): Int = executeUpdateDelete()
}
