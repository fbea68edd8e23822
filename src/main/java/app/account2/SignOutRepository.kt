package app.account2

import app.remote.api.SignOutApi
import app.signout.UserSignOutRepository

/**
 * The sign-out repository: holds the API that SignOutCoroutine calls.
 */
class SignOutRepository(
    val signOutApi: SignOutApi
) : UserSignOutRepository
