/*
 * Starts an attachment upload through the repository, passing the name, content type, optional
 * bytes, caption and alt text, and relays each result in order through ResultEmitter2.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector

class UploadAttachmentFlow(private val uploader: AttachmentUploader, private val fileName: String, private val contentType: String, private val content: ByteArray?, private val caption: String?, private val altText: String?) {
    suspend fun initialize(collector: FlowCollector<Any?>) {
        val upstream = uploader.feedRepository.uploadAttachment(fileName, contentType, content, caption, altText)

        upstream.collect(ResultEmitter2(collector))
    }
}
