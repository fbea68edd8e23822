// Stand-in for Room's SharedSQLiteStatement under its obfuscated name s2.d0_2: one compiled
// statement of b()'s SQL, handed out by a() and given back with c(); a second a() while it is out
// compiles a fresh one.
package s2

import java.util.concurrent.atomic.AtomicBoolean
import y2.n_2

abstract class d0_2(protected val database: S_2) {
    private val lock = AtomicBoolean(false)
    private val shared by lazy { compile() }

    abstract fun b(): String

    private fun compile() = database.compileStatement(b()) as n_2

    /**
     * Unlike Room's acquire, nothing checks that the caller is off the main thread.
     */
    fun a(): n_2 = if (lock.compareAndSet(false, true)) shared else compile()

    fun c(statement: n_2) {
        if (statement === shared) lock.set(false)
    }
}
