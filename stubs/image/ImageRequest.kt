// Stand-in for Coil's ImageRequest and its Builder under the names the merged callback uses: what
// to load (data), who hears about it (listener) and the lifecycle it waits for. Nothing is loaded.
package image

import android.content.Context
import androidx.lifecycle.Lifecycle

interface ImageRequestListener

class ImageRequest(val context: Context, val data: Any?, val listener: ImageRequestListener?, val lifecycle: Lifecycle?)

class ImageRequestBuilder(private val context: Context) {
    var data: Any? = null
    var listener: ImageRequestListener? = null
    var lifecycle: Lifecycle? = null

    fun build(): ImageRequest = ImageRequest(context, data, listener, lifecycle)
}
