// Stand-in for kotlin.ranges' coerceAtMost under the obfuscated name rg.o_2 (d).
package rg

object o_2 {
    @JvmStatic fun d(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)
}
