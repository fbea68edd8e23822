package app.account2

import app.remote.api.UserBioApi

/**
 * Holds the bio API that setUserBioSuspend reads as setUserBioApi.
 */
class UserBioRepository(override val setUserBioApi: UserBioApi) : app.repository.SetUserBioRepository{


}
