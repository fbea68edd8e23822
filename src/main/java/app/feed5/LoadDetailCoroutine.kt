/*
 * Collects articleDetailUseCase's flow for the article into a kind-3 PostCommentsCollector,
 * suspending until that flow completes.
 */
package app.feed5

internal suspend fun PostCommentsViewModel.loadDetail(
        articleUri: String,
        articleUserPublicKey: String?,
        accessToken: String?
    ) {
        articleDetailUseCase(articleUri, articleUserPublicKey, accessToken)
            .collect(PostCommentsCollector(this, 3))
    }
