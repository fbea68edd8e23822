// androidx.work's request building under its obfuscated package G2: e_2 = Constraints.Builder (c the
// network type; a charging, b device idle, d battery not low, e storage not low; f and g the trigger
// delays; h the content triggers), h_2 = Constraints, E_2 = NetworkType, F_2 = OneTimeWorkRequest.
// Builder (b its work spec: j constraints, e input data; a() builds), l_2 = Data.Builder (b puts a
// value under a key, a() builds), o_2 = ExistingWorkPolicy.
package G2

enum class E_2 { NOT_REQUIRED, CONNECTED, UNMETERED }

/**
 * This stub has no APPEND_OR_REPLACE, unlike androidx.work's ExistingWorkPolicy.
 */
enum class o_2 { REPLACE, KEEP, APPEND }

class e_2 {
    @JvmField var a = false
    @JvmField var b = false
    /**
     * This stub's E_2 lacks androidx.work's NOT_ROAMING, METERED and TEMPORARILY_UNMETERED types,
     * so only three network types can be required.
     */
    @JvmField var c = E_2.NOT_REQUIRED
    @JvmField var d = false
    @JvmField var e = false
    @JvmField var f = -1L
    @JvmField var g = -1L
    @JvmField val h: MutableSet<Any?> = LinkedHashSet()
}

class h_2(
    val networkType: E_2,
    val requiresCharging: Boolean,
    val requiresDeviceIdle: Boolean,
    val requiresBatteryNotLow: Boolean,
    val requiresStorageNotLow: Boolean,
    val contentTriggerUpdateDelayMillis: Long,
    val contentTriggerMaxDelayMillis: Long,
    val contentUriTriggers: Set<Any?>,
)

class WorkSpec(val workerClass: Class<*>) {
    @JvmField var j: h_2? = null
    @JvmField var e: Map<String, Any?> = emptyMap()
}

class WorkRequest(val spec: WorkSpec)

class F_2(workerClass: Class<*>) {
    @JvmField val b = WorkSpec(workerClass)

    fun a(): WorkRequest = WorkRequest(b)
}

class l_2 {
    private val values = LinkedHashMap<String, Any?>()

    fun b(value: Any?, key: String): l_2 = apply { values[key] = value }

    fun a(): Map<String, Any?> = values.toMap()
}
