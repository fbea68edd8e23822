/*
 * Applies one state's value as uniform scale and another's as alpha to a graphics layer around the
 * given origin; reading them inside the block lets their changes update the layer.
 */
package app.chat.compose

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class GraphicsLayerBlock(
    private val transformOrigin: TransformOrigin,
    private val scaleDelegate: State<Float>,
    private val alphaDelegate: State<Float>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        val scale = scaleDelegate.value
        scope.scaleX = scale
        scope.scaleY = scale
        scope.alpha = alphaDelegate.value
        scope.transformOrigin = transformOrigin
    }
}
