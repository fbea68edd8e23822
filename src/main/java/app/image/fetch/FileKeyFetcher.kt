/*
 * Builds a cache key for local file URIs by appending the file's last-modified time to the URI, so
 * changing the file changes the key; other URIs, or requests without useLastModifiedInKey, get
 * null.
 */
package app.image.fetch

import files.FilePath
import app.request.FetchContext
import request.useLastModifiedInKey
import requestext.getOption
import core.Uri2
import uriext.filePath
import uriext.pathSegments

class FileKeyFetcher : KeyFetcher {
    override fun buildKey(data: Any, fetchContext: FetchContext): String? {
        val fileUri = data as Uri2
        // A missing scheme counts as a file, but file URIs whose first path segment is
        // android_asset are excluded.
        val isFileUri = (fileUri.scheme == null || fileUri.scheme == "file")
                && fileUri.path != null
                && !(fileUri.scheme == "file" && fileUri.pathSegments.firstOrNull() == "android_asset")
        if (!isFileUri) return null
        if (!fetchContext.getOption(useLastModifiedInKey)) return null
        val path = fileUri.filePath ?: return null
        return "${fileUri}-${fetchContext.fileSystem.metadata(FilePath.parse(path, false)).lastModified}"
    }
}
