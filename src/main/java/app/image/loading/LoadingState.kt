/*
 * Loading state for an image that also acts as its own resource factory. When the source is known,
 * create draws the image using the alignment, description, scale, filter and alpha from the passed
 * options, then returns the state itself as the resource.
 */
package app.image.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.factory.Resource
import app.factory.ResourceFactory
import chat.ui.Session
import ui.SourceImage

internal class LoadingState(val source: Any?) : ImageState(), ResourceFactory {

    @Composable
    override fun create(
        modifier: Modifier,
        imageOptions: Session,
        placeholder: e0.a_2?,
    ): Resource {
        // Nothing is drawn while the source is still unknown.
        if (source != null) {
            SourceImage(
                source,
                modifier,
                imageOptions.alignment,
                imageOptions.contentDescription,
                imageOptions.contentScale,
                imageOptions.colorFilter,
                imageOptions.alpha,
            )
        }
        // The same object is both the factory and the resource it produces.
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingState) return false

        // Equality depends only on the source, so two loading states for one source compare equal.
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        // A null source hashes to zero, which agrees with equals.
        return source?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Loading(source=$source)"
    }
}
