package app.image.fetch

import app.request.FetchContext
import core.Uri2

class ResourceKeyFetcher : KeyFetcher {
    override fun buildKey(data: Any, fetchContext: FetchContext): String? {
        val resourceUri = data as Uri2
        // Only android.resource URIs get a key; other data yields null so another fetcher can
        // handle it.
        if (resourceUri.scheme != "android.resource") return null
        val resourceId = resourceUri.toString()
        // The night-mode bits of the current configuration are part of the key.
        val configuration = fetchContext.context.getResources().getConfiguration()
        // Masking with 0x30 keeps only the night-mode bits, so day and night variants of one
        // resource get separate keys, for example "uri:16" and "uri:32".
        val value = configuration.uiMode and 0x30
        return "${resourceId}:${value}"
    }
}
