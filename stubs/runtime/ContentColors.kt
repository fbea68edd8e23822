// Stand-in for Compose runtime's composer keys (the opaque keys of its ComposerKt), under the
// lost-prefix names the compiled composables read them by (runtime.ContentColors, its
// ComposableProvider values): the compiled bodies fetch them and hand them nowhere.
package runtime

class ComposableProvider(val key: String) {
    override fun toString() = key
}

object ContentColors {
    @JvmField val Default = ComposableProvider("provider")
    @JvmField val local = ComposableProvider("compositionLocalMap")
}
