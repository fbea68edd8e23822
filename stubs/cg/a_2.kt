// Obfuscated name of kotlin's CoroutineSingletons, for the Kotlin files that use it:
// COROUTINE_SUSPENDED is the marker a suspend function returns when it suspends.
package cg

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
