package app.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

/**
 * Loads and parses link preview metadata (title, description, image) from a given URL.
 * Calls onFailure if the page cannot be loaded or parsed.
 */
object LinkPreviewLoader {
    fun fetchLinkPreview(url: String,onFailure: ()->Unit, callback: (LinkMetadata) -> Unit) {
        // Each call starts a new unscoped IO coroutine; it is not cancelled with any screen, and
        // callbacks run on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Stripping the scheme here leaves the host and path used for baseUrl below.
                val host = url.replace("https://", "").replace("http://", "")

                val fetchUrl = if (!url.startsWith("http") && !url.startsWith("https")) "http://$url" else url


                // Try to fetch HTML content
                val doc = Jsoup.connect(fetchUrl).get()

                // Extract main title element
                val title = doc.title()

                // Extract meta description
                val description =
                    doc.select("meta[name=description]").firstOrNull { it.hasAttr("content") }
                        ?.attr("content") ?: ""

                // Extract Open Graph image
                val image =
                    doc.select("meta[property=og:image]").firstOrNull { it.hasAttr("content") }
                        ?.attr("content") ?: ""

                // Simplify baseUrl to just the host
                val baseUrl = host.substring(
                    0, host.indexOf("/").takeIf { index -> index != -1 } ?: host.length
                )

                // Return parsed preview
                callback(
                    LinkMetadata(
                        title=title,
                        description = description,
                        baseurl = baseUrl,
                        url = url,
                        image = image
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Network, HTTP status and parse errors all end here; callback is never called in
                // that case.
                onFailure()
            }
        }
    }
}
