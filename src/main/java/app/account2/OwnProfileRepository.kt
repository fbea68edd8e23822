/*
 * Exposes the ProfileFeedApi as ownProfileApi, which ProfileByIdCoroutine and ProfileLoadCoroutine
 * call directly.
 */
package app.account2

import app.remote.api.ProfileFeedApi
import app.storage.StorageRepository

class OwnProfileRepository(
    getOwnProfileApi: ProfileFeedApi,
    private val storageRepository: StorageRepository
) : repository.OwnProfileRepository  {
    val ownProfileApi : ProfileFeedApi = getOwnProfileApi
}
