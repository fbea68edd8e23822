/*
 * Implements setUserBio by running setUserBioSuspend with this repository.
 */
package app.account2

import app.remote.api.UserBioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import result.Err
import result.Ok
import result.Result

class UserBioRepository(override val setUserBioApi: UserBioApi) : app.repository.SetUserBioRepository{
    /**
     * Any Err is rebuilt with the same error. Any Ok drops its SetUserBioDto and becomes Ok(Unit).
     */
    override fun setUserBio(bio: String): Flow<Result<Unit>> =
        setUserBioSuspend(this, bio).map { if (it is Err) Err(it.error) else Ok(Unit) }


}
