/*
 * Login data source holding the LoginApi and StorageRepository that SignInCoroutine reads.
 */
package app.account2

import app.domain.LoginSource
import app.storage.StorageRepository
import app.remote.api.LoginApi

internal class LoginRepository(
    internal val loginApi: LoginApi,
    internal val storageRepository: StorageRepository
) : LoginSource
