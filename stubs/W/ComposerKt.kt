// The runtime's Composer.kt facade (ComposerKt) as the compiled-form Kotlin files call it, under the
// obfuscated package; Kotlin can't name the real facade class, so this object holds its call.
package W

object ComposerKt {
    /** updateChangedFlags. */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
