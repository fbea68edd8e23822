/*
 * Handles the profile picture editor's intents on a BaseStore, launching each in its own
 * coroutine, so a second intent does not wait for the first. Init copies the passed-in profile
 * into state and then calls loadDefaultProfileImages. Upload and removal each wrap a use case in a
 * flow: onStart sets loading and clears any earlier error, and onCompletion clears loading
 * whatever the outcome. An Err stores its text as the message, and an Ok emits GoBack for the
 * screen. The state starts with isLoading true.
 */
package app.profile.image

import app.account.ProfilePictureLambda
import app.account.ProfilePictureUploadLambda
import app.account.ProfilePictureUploadUseCase
import app.account.ProfilePictureUseCase
import app.banner.ProfileBannerDto
import app.dto3.WelnetixUserProfileDto
import app.store.BaseStore
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import result.Err
import result.Ok

/**
 * Store for the profile picture screen (the banner picker's twin for the profile image): it starts
 * from the saved picture ([repository] is the profile being edited), keeps the picked image, and
 * uploads it as the new profile picture, then goes back with the uploaded picture's url.
 */
class BannerEditViewModel(
    val repository: WelnetixUserProfileDto?,
    private val uploadProfilePictureUseCase: ProfilePictureUploadUseCase,
    private val deleteProfilePictureUseCase: ProfilePictureUseCase
) : BaseStore<ProfileImageScreenState, ProfileImageEvent>(ProfileImageScreenState(isLoading = true)) {

    init {
        launch {
            // Seeding runs inside the launched coroutine, so state has no profile until that
            // coroutine reaches this line.
            reduceState { copy(welnetixUserProfileDto = repository) }
            loadDefaultProfileImages()
        }
    }

    override fun handleIntent(intent: ProfileImageEvent) {
        launch {
            when (intent) {
                is SetBitmapAndUrl -> reduceState {
                    // This only records the picked image in state and does not upload it.
                    copy(bitmap = intent.bitmap, imageUrl = intent.imageUri, byteArray = intent.byteArray)
                }

                is CropLoading -> reduceState { copy(isLoading = intent.isLoading) }

                // The saved picture is removed; the editor goes back with no picture.
                is RemoveProfileImage ->
                    flow(ProfilePictureLambda(deleteProfilePictureUseCase))
                        .onStart { reduceState { copy(isLoading = true, isError = false, errorMessage = null) } }
                        .onCompletion { reduceState { copy(isLoading = false) } }
                        .collect { result ->
                            when (result) {
                                is Err<*> -> reduceState { copy(isError = true, errorMessage = result.error.toString()) }
                                is Ok<*> -> emitValue(GoBack(""))
                            }
                        }
                // Like the banner picker's upload, the picked bytes go without a file name.
                is UploadProfileImage ->
                    flow(ProfilePictureUploadLambda(uploadProfilePictureUseCase, "", intent.byteArray))
                        .onStart { reduceState { copy(isLoading = true, isError = false, errorMessage = null) } }
                        .onCompletion { reduceState { copy(isLoading = false) } }
                        .collect { result ->
                            when (result) {
                                is Err<*> -> reduceState { copy(isError = true, errorMessage = result.error.toString()) }
                                is Ok<*> -> {
                                    // The upload's reply comes wrapped in a second Ok.
                                    val banner = ((result.value as? Ok<*>)?.value as? ProfileBannerDto)?.profileBanner
                                    // banner is null when either Ok layer or the cast does not
                                    // match. State then holds no banner and GoBack carries "", the
                                    // same url that removal sends.
                                    reduceState { copy(bannerDto = banner) }
                                    // The url goes back empty when the reply carried none.
                                    emitValue(GoBack(banner?.url.orEmpty()))
                                }
                            }
                        }
            }
        }
    }
}
