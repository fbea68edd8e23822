// Stand-in for kotlinx.coroutines' flow-internal null surrogate under its obfuscated name (Kh.A_2):
// the marker a producer sends in place of a null value.
package Kh

object A_2 {
    @JvmField val a: Any = Any()
}
