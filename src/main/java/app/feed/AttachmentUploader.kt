/*
 * Holds the feed repository that UploadAttachmentFlow reads to start an upload.
 */
package app.feed

import app.repository.FeedRepository

class AttachmentUploader(val feedRepository: FeedRepository)
