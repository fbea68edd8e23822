// Stand-in for Room's EntityInsertionAdapter under its obfuscated name s2.q_2: d binds one entity
// to the insert statement of b(), e inserts each entity of a list.
package s2

import y2.n_2

abstract class q_2(database: S_2) : d0_2(database) {
    abstract fun d(statement: n_2, value: Any?)

    fun e(entities: Iterable<*>) {
        val statement = a()
        try {
            for (entity in entities) {
                d(statement, entity)
                statement.executeInsert()
            }
        } finally {
            c(statement)
        }
    }
}
