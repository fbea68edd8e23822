package app.accountsettings

import app.account2.UserStorageAdapter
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
        val shouldShowPopup = storageRepository.userStorage.readFlag()

        // Sets the content to PersonalDetailContent before collecting, because the collector below
        // casts the current content to that type.
        viewModel.reduceState(
            PersonalDetailContent(
                gender = gender,
                name = name,
                country = country,
                locale = locale,
                phoneNumber = phone,
                shouldShowPopup = shouldShowPopup,
            )
        )

        // Keep the shown birth date in step with the value the picker screen returns.
        viewModel.screenResultProvider.stateFlow.map { it.date }.filterNotNull()
            .collect {
                // Copies the current content so that only the date changes and the other fields
                // stay as they are.
                viewModel.reduceState(
                    (viewModel.state.content as PersonalDetailContent).copy(
                        dateOfBirth = it
                    )
                )
            }
    }
}
