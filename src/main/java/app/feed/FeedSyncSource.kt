package app.feed

import app.repository.FeedRepository

/**
 * The post use case (getPostUseCase): holds the repository that UploadCoroutine casts to
 * HomeRepository to fetch posts by id.
 */
class FeedSyncSource(val repository: FeedRepository)
