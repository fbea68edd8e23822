// Stand-in for Compose UI graphics (androidx.compose.ui.graphics): colours, brushes and shapes
// are kept as values; nothing is drawn.
package androidx.compose.ui.graphics

data class Color(val value: Long) {
    constructor(color: Int) : this(color.toLong() and 0xffffffffL)
    constructor(red: Int, green: Int, blue: Int, alpha: Int = 0xff) :
        this(((alpha.toLong() and 0xff) shl 24) or ((red.toLong() and 0xff) shl 16) or ((green.toLong() and 0xff) shl 8) or (blue.toLong() and 0xff))
    constructor(red: Float, green: Float, blue: Float, alpha: Float = 1f) :
        this((red * 255).toInt(), (green * 255).toInt(), (blue * 255).toInt(), (alpha * 255).toInt())

    val alpha: Float get() = ((value shr 24) and 0xff) / 255f
    fun copy(alpha: Float): Color = Color((value and 0xffffffL) or (((alpha * 255).toLong() and 0xff) shl 24))
    override fun toString() = "#%08x".format(value)

    companion object {
        val Black = Color(0xFF000000)
        val DarkGray = Color(0xFF444444)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val White = Color(0xFFFFFFFF)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Yellow = Color(0xFFFFFF00)
        val Cyan = Color(0xFF00FFFF)
        val Magenta = Color(0xFFFF00FF)
        val Transparent = Color(0x00000000)
        // This stub makes Unspecified equal to Transparent; in Compose UI, Unspecified is a value
        // of its own that is unequal to every real colour.
        val Unspecified = Color(0x00000000)
        /** White and Transparent under the compiled form's names (p0.C_2.g, p0.C_2.j). */
        val g get() = White
        val j get() = Transparent
    }
}

fun Color.toArgb(): Int = value.toInt()

class ColorFilter private constructor(val color: Color) {
    companion object { fun tint(color: Color, blendMode: Any? = null) = ColorFilter(color) }
}

interface Shape
object RectangleShape : Shape

open class Brush {
    companion object {
        /**
         * The colours and bounds are dropped here, so every gradient is a bare Brush.
         */
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY): Brush = Brush()
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY): Brush = Brush()
        fun linearGradient(colors: List<Color>): Brush = Brush()
    }
}
class SolidColor(val value: Color) : Brush()

/** A colour given when asked for it. */
fun interface ColorProducer {
    operator fun invoke(): Color
}
