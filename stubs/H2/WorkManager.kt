// androidx.work's WorkManager under its obfuscated package H2: F_2.b0 = the instance for a context,
// which keeps the unique work by name (the stand-in runs no workers); x_2 = a unique work
// continuation (a() enqueues it under its policy).
package H2

import android.content.Context

class F_2 private constructor() {
    val uniqueWork: MutableMap<String, List<G2.WorkRequest>> = LinkedHashMap()

    companion object {
        private val instance = F_2()

        @JvmStatic
        fun b0(context: Context): F_2 = instance
    }
}

class x_2(
    private val workManager: F_2,
    private val name: String,
    private val policy: G2.o_2,
    private val requests: List<G2.WorkRequest>,
) {
    fun a() {
        val existing = workManager.uniqueWork[name]
        // This stub's KEEP keeps even finished work; androidx.work enqueues the new work once the
        // old has finished.
        workManager.uniqueWork[name] = when {
            existing == null || policy == G2.o_2.REPLACE -> requests
            policy == G2.o_2.APPEND -> existing + requests
            else -> existing
        }
    }
}
