package app.accountsettings

import app.account2.UserStorageAdapter
import kotlinx.coroutines.flow.filterNotNull

internal class SupportDataLoader(private val viewModel: AccountSettingsViewModel) {

    suspend fun load() {
        // The cast throws ClassCastException if the repository is some other implementation.
        val storageRepository = viewModel.storageRepository as UserStorageAdapter
        val gender = storageRepository.readGender()
        val name = storageRepository.readName()
        val locale = storageRepository.readLocale()
        val country = storageRepository.readCountry()
        val phone = storageRepository.readPhone()
        val shouldShowPopup = storageRepository.userStorage.isShowAge()

        // Sets the content to PersonalDetailContent before collecting, because the collector below
        // casts the current content to that type.
        viewModel.reduceState(
            // The readers' names are scrambled (UserStorageAdapter): by position these are the
            // e-mail, date of birth, username, name and password date.
            PersonalDetailContent(
                gender,
                name,
                country,
                locale,
                phone,
                shouldShowPopup,
            )
        )

        // Keep the shown fields in step with the values the edit screens return (name, username,
        // e-mail, password date, birth date).
        viewModel.screenResultProvider.result.filterNotNull().collect(PersonalDetailEffectHandler(viewModel, 0))
    }
}
