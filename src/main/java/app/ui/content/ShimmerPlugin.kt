/*
 * Supplies a ResourceFactory whose create call draws a ShimmerBanner with the caller's modifier
 * and the configured shimmer style, then returns the plugin itself as the Resource.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chat.compose.ShimmerBanner
import app.compose.ComposableLambda
import app.factory.Resource
import app.factory.ResourceFactory
import chat.ui.Session

data class ShimmerPlugin(
    val shimmer: ShimmerStyle = ShimmerConfig(
        Color.DarkGray,
        Color.LightGray,
    ),
) : ResourceFactory {
    @Composable
    override fun create(
        modifier: Modifier,
        imageOptions: Session,
        content: ComposableLambda,
    ): Resource {
        ShimmerBanner(
            modifier = modifier,
            shimmerStyle = shimmer,
        )
        return this
    }
}
