// Stand-in for Compose UI's units (androidx.compose.ui.unit): sizes are kept, never laid out.
package androidx.compose.ui.unit

data class Dp(val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    override fun toString() = "${value}.dp"
    companion object {
        val Unspecified = Dp(Float.NaN)
        val Hairline = Dp(0f)
    }

    /** [value] in the compiled form's name (d1.g_2's u). */
    val u: Float get() = value
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())

/**
 * Every TextUnit in this stub is in sp; Compose UI's also carries a type that tells sp from em.
 */
data class TextUnit(val value: Float) : Comparable<TextUnit> {
    override fun compareTo(other: TextUnit) = value.compareTo(other.value)
    companion object { val Unspecified = TextUnit(Float.NaN) }
}
val Int.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
val Double.sp: TextUnit get() = TextUnit(toFloat())

/** The screen density: a dp is this many pixels. */
data class Density(val density: Float, val fontScale: Float = 1f) {
    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = Math.round(value * density)
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    /** roundToPx of a value, under the obfuscated name (d1.c_2.Y) the merged callbacks call. */
    fun Y(value: Float): Int = Math.round(value * density)
}
data class IntSize(val width: Int, val height: Int) { companion object { val Zero = IntSize(0, 0) } }
