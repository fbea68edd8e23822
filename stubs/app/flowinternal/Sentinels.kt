// Stand-in for kotlinx.coroutines' internal flow sentinel (the "no value yet" symbol that
// distinctUntilChanged compares against), under the name app/flow2's collectors use.
package app.flowinternal

object Sentinels {
    @JvmField
    val UNSET: Any = Any()
}
