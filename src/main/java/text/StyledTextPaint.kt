/*
 * An Android TextPaint that takes Compose drawing settings: brush, color, filter quality, draw
 * style, shadow and text decoration. Each setter remembers the last value it applied and skips
 * work when the same value comes again. Settings expressed in Compose types go through a lazily
 * created AndroidPaint that wraps this same paint object. Shader brushes keep their shader in
 * derived state, rebuilt only when the brush or size changes.
 */
package text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration
import app.chat.ui.applyAlpha
import app.chat.ui.scaleAlpha
import androidx.compose.ui.graphics.Paint as ComposePaint

internal class StyledTextPaint(
    flags: Int,
    density: Float,
) : TextPaint(flags) {

    init {
        // Writes the constructor's density into TextPaint's own density field.
        this.density = density
    }

    private var wrapperPaint: AndroidPaint? = null

    /**
     * Builds the wrapper on first use and reuses it on every later call.
     */
    private fun getWrapperPaint(): ComposePaint = wrapperPaint ?: AndroidPaint(this).also {
        wrapperPaint = it
    }

    private var brush: Brush? = null
    private var shaderState: State<Shader?>? = null
    /**
     * The size the cached shader was built for; null means no shader is cached.
     */
    private var shaderSize: Size? = null

    fun setFilterQuality(c: FilterQuality) {
        // Skips a repeated quality, comparing against the field, which starts at
        // DrawScope.DefaultFilterQuality.
        if (c == filterQuality) return
        getWrapperPaint().filterQuality = c
        filterQuality = c
    }

    /**
     * A null brush clears all shader state. A SolidColor goes through setColorValue with its alpha
     * scaled, which also drops any shader. A ShaderBrush reuses its cached shader unless the brush
     * or the size differs.
     */
    fun setBrush(b: Brush?, size: Size, alpha: Float) {
        when (b) {
            null -> {
                shaderState = null
                brush = null
                shaderSize = null
                setShader(null)
            }

            is SolidColor -> {
                setColorValue(b.value.scaleAlpha(alpha))
            }

            is ShaderBrush -> {
                val brushChanged = brush != b
                val sizeChanged = shaderSize != size
                if (brushChanged || shaderSize == null || sizeChanged) {
                    // With Size.Unspecified nothing is rebuilt, so shaderState keeps whatever it
                    // held before, possibly null.
                    if (size != Size.Unspecified) {
                        brush = b
                        shaderSize = size
                        // derivedStateOf caches createShader's result and recomputes it only when
                        // snapshot state read inside createShader changes.
                        shaderState = derivedStateOf {
                            b.createShader(size)
                        }
                    }
                }

                // If no shader was ever built, this is null and the wrapper's shader is cleared.
                val shader1 = shaderState?.value
                getWrapperPaint().shader = shader1
                applyAlpha(alpha)
            }
        }
    }

    fun setColorValue(c: Color) {
        // Color.Unspecified leaves both the color and any current shader untouched.
        if (c == Color.Unspecified) return
        color = c.toArgb()
        // if we had a shader set we need to null it out.
        shaderState = null
        brush = null
        shaderSize = null
        setShader(null)
    }

    private var filterQuality = DrawScope.DefaultFilterQuality

    private var drawStyle: DrawStyle? = null

    fun setDrawStyle(h: DrawStyle?) {
        // A null style or a repeated one is ignored. Fill sets FILL directly. A Stroke copies its
        // width, miter, join, cap and path effect through the wrapper.
        if (h == null) return
        if (drawStyle != h) {
            drawStyle = h
            if (h == Fill) {
                style = Paint.Style.FILL
            } else if (h is Stroke) {
                getWrapperPaint().style = PaintingStyle.Stroke
                getWrapperPaint().strokeWidth = h.width
                getWrapperPaint().strokeMiterLimit = h.miter
                getWrapperPaint().strokeJoin = h.join
                getWrapperPaint().strokeCap = h.cap
                getWrapperPaint().pathEffect = h.pathEffect
            }
        }
    }

    /**
     * Because the field starts as Shadow.None, passing Shadow.None before any other shadow does
     * nothing.
     */
    private var shadow = Shadow.None

    fun setShadow(d: Shadow?) {
        if (d == null) return
        if (shadow != d) {
            shadow = d
            // Shadow.None removes the shadow layer. Any other shadow replaces the layer with its
            // blur, offset and color.
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                    // a zero blur radius is passed as the smallest positive value instead
                    if (shadow.blurRadius == 0.0f) Float.MIN_VALUE else shadow.blurRadius,
                    shadow.offset.x,
                    shadow.offset.y,
                    shadow.color.toArgb()
                )
            }
        }
    }

    private var textDecoration: TextDecoration = TextDecoration.None

    fun setTextDecoration(b: TextDecoration?) {
        if (b == null) return
        if (textDecoration != b) {
            textDecoration = b
            // Each flag is checked on its own, so a decoration combining Underline and LineThrough
            // sets both.
            isUnderlineText = b.contains(TextDecoration.Underline)
            isStrikeThruText = b.contains(TextDecoration.LineThrough)
        }
    }
}
