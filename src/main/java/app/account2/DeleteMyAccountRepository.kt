/*
 * Account-deletion data source that holds the AccountApi it is given.
 */
package app.account2

import app.domain.DeleteAccountSource
import app.remote.api.AccountApi

class DeleteMyAccountRepository(
    val deleteMyAccountApi: AccountApi,
) : DeleteAccountSource
