/*
 * Pairs an image Uri with alt text, which defaults to empty.
 */
package app.content

import android.net.Uri

data class ImageData(
    val uri: Uri,
    val alt: String = ""
)
