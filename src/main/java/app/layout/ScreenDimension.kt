/*
 * Resolves a square Size from the display metrics of the given Context; equality and hash go by
 * that Context alone.
 */
package app.layout

import android.content.Context

import kotlin.math.max

class ScreenDimension(
        val context: Context,
) : DimensionResolver {

    override suspend fun resolve(): Size {
        val metrics = context.resources.displayMetrics
        // The larger side is used for both width and height, so a display of 1080 by 2400 pixels
        // yields Pixels(2400) for both sides in either orientation.
        val maxDimension = max(metrics.widthPixels, metrics.heightPixels)
        val pixelsDimension = Pixels(maxDimension)
        return Size(pixelsDimension, pixelsDimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenDimension) return false
        if (context != other.context) return false
        return true
    }

    override fun hashCode(): Int = context.hashCode()
}
