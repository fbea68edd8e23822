// Stand-in for Coil 3's Keyer (the memory cache key of a request's data, null when it does not apply)
// and okio's file modification time, under the names app/image/fetch's keyers use.
package app.image.fetch

import app.request.FetchContext

interface KeyFetcher {
    fun buildKey(data: Any, fetchContext: FetchContext): String?
}

val okio.FileMetadata.lastModified: Long? get() = lastModifiedAtMillis
