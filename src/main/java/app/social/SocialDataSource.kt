package app.social

import repository.SocialRepository

/**
 * Holds the social repository for use by SocialLoadContinuation.
 */
class SocialDataSource(
    val socialRepository: SocialRepository
) {
}
