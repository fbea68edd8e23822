/*
 * Starts a media upload through the repository with the name, content type, optional bytes,
 * caption and alt text, and forwards each result in order through ResultForwarder.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector

class UploadMediaFlow(private val uploader: MediaUploader, private val fileName: String, private val contentType: String, private val content: ByteArray?, private val caption: String?, private val altText: String?) {
    suspend fun initialize(collector: FlowCollector<Any?>) {
        val upstream = uploader.feedRepository.uploadMedia(fileName, contentType, content, caption, altText)

        upstream.collect(ResultForwarder(collector))
    }
}
