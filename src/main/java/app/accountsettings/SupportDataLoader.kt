/*
 * Reads the account fields from the view model's storage repository and pushes them into
 * view-model state as one PersonalDetailContent. It then hands each non-null screen result to
 * PersonalDetailEffectHandler. Because collect suspends until the result flow ends, load does not
 * return while results keep arriving.
 */
package app.accountsettings

import app.account2.UserStorageAdapter
import kotlinx.coroutines.flow.filterNotNull

internal class SupportDataLoader(private val viewModel: AccountSettingsViewModel) {

    suspend fun load() {
        // The cast throws ClassCastException if the repository is any other type, before any state
        // is set.
        val storageRepository = viewModel.storageRepository as UserStorageAdapter
        val email = storageRepository.readEmail()
        val dob = storageRepository.readDob()
        val name = storageRepository.readName()
        val username = storageRepository.readUsername()
        val passwordLastUpdated = storageRepository.readPasswordLastUpdated()
        val shouldShowPopup = storageRepository.userStorage.isShowAge()

        viewModel.reduceState(
            PersonalDetailContent(
                email,
                dob,
                username,
                name,
                passwordLastUpdated,
                shouldShowPopup,
            )
        )

        // Keep the shown fields in step with the values the edit screens return (name, username,
        // e-mail, password date, birth date).
        viewModel.screenResultProvider.result.filterNotNull().collect(PersonalDetailEffectHandler(viewModel, 0))
    }
}
