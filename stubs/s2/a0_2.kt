// Stand-in for Room's RoomSQLiteQuery under its obfuscated name s2.a0_2: a query's SQL with its
// bound arguments (d = acquire, H = bindNull, s = bindString).
package s2

class a0_2 private constructor(val sql: String, argCount: Int) {
    val args = arrayOfNulls<Any?>(argCount)

    fun H(index: Int) { args[index - 1] = null }
    fun s(index: Int, value: String) { args[index - 1] = value }

    companion object {
        @JvmStatic fun d(argCount: Int, sql: String) = a0_2(sql, argCount)
    }
}
