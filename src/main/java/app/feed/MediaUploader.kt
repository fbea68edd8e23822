/*
 * Holds the feed repository that UploadMediaFlow reads to start an upload.
 */
package app.feed

import app.repository.FeedRepository

class MediaUploader(val feedRepository: FeedRepository)
