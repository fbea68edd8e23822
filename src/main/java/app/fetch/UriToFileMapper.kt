package app.fetch

import android.content.ContentResolver
import android.net.Uri
import app.request.FetchContext
import app.util.isAndroidAsset
import java.io.File

/**
 *  A [Mapper] that converts [Uri]s to [File]s.
 */
class UriToFileMapper : Mapper<Uri, File> {

    /**
     * Returns null for any URI it does not own, so another mapper can take it; the asset check
     * comes first because asset URIs also use the file scheme.
     */
    override fun map(data: Uri, context: FetchContext): File? {
        if (data.isAndroidAsset) return null

        // Only 'file' scheme and scheme-less URIs are handled.
        val scheme = data.scheme
        if (scheme != null && scheme != ContentResolver.SCHEME_FILE) return null

        val path = data.path
        // A relative path or one with no last segment, such as a bare scheme, is rejected rather
        // than turned into a relative File.
        if (!(path ?: "").startsWith('/') || data.pathSegments.lastOrNull() == null) return null

        return when (data.scheme) {
            // Convert 'file' scheme URIs to java.io.File instances.
            ContentResolver.SCHEME_FILE -> {
                val filePath = data.path
                // A scheme-less URI keeps its full string as the path, so "/a/b" becomes
                // File("/a/b").
                if (filePath != null) File(filePath) else null
            }
            // Convert scheme-less URIs by interpreting the whole URI string as a file path.
            else -> File(data.toString())
        }
    }
}
