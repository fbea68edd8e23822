/*
 * Collects detailUseCase's flow for uri and cid into a kind-2 PostCommentsCollector.
 */
package app.feed5

internal suspend fun PostCommentsViewModel.fetchItem(
        uri: String,
        cid: String?,
        accessTokenJwt: String?
    ) {
        detailUseCase(uri, cid, accessTokenJwt)
            .collect(PostCommentsCollector(this, 2))
    }
