/*
 * Wraps metadata with a flag that defaults to showing the preview.
 */
package app.content

import java.io.Serializable

data class LinkPreview(
    val metadata: LinkMetadata,
    val showPreview: Boolean = true
): Serializable
