package app.accountsettings

import app.account2.UserStorageAdapter
import app.editresult.DateOption
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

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

        // Keep the shown birth date in step with the value the picker screen returns.
        viewModel.screenResultProvider.result.map { (it as? DateOption)?.dateOfBirth }.filterNotNull()
            .collect { date ->
                // Copies the current content so that only the date changes and the other fields
                // stay as they are.
                viewModel.reduceState { copy(dateOfBirth = date) }
            }
    }
}
