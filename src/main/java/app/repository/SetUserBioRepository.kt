/*
 * Implementations hold the UserBioApi and answer setUserBio with a Flow of Result, which carries
 * Unit on success.
 */
package app.repository

import app.remote.api.UserBioApi
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * Saves the user's bio through the bio API; each call is a flow of one Ok or Err.
 */
interface SetUserBioRepository {
    val setUserBioApi: UserBioApi

    fun setUserBio(bio: String): Flow<Result<Unit>>
}
