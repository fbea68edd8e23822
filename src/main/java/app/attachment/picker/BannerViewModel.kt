/*
 * Turns BannerIntent objects into ProfileBannerState changes through reduce, starting from a
 * default state and launching ProfileBannerLoader when the store is created. Simple intents copy
 * their fields into the state. Upload and delete intents run a use-case flow with isLoading set
 * around it, and pass each emission to ResultMapper with a numeric tag.
 */
package app.attachment.picker

import app.analytics.ScreenResultProvider
import app.dto3.WelnetixUserProfileDto
import app.store.BaseStore
import app.upload.FileUploadUseCase
import app.upload.UploadUseCase
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class BannerViewModel(
    val bannerRepository: WelnetixUserProfileDto?,
    private val uploadBannerUseCase: FileUploadUseCase,
    private val deleteBannerUseCase: UploadUseCase,
    val screenResultProvider: ScreenResultProvider
) : BaseStore<ProfileBannerState, BannerIntent>(ProfileBannerState()) {

    /**
     * Loading starts as soon as the store is built, before any intent arrives.
     */
    init {
        launch { ProfileBannerLoader(this@BannerViewModel).load() }
    }

override fun handleIntent(intent: BannerIntent) {
        // Each intent runs in a coroutine on the store, so handleIntent returns without waiting
        // for the work.
        launch {
            // Picking a default template clears the user-image flag, and picking the user image
            // clears the template name. Intent types not listed here change nothing.
            when (intent) {
                is SelectDefaultBanner -> reduce { copy(selectedDefaultTemplate = intent.defaultBannerDto.bannerName, userUploadedImageSelected = false) }

                is ClickChooseImage ->
                    reduce { copy(showChooseImageDialog = intent.isChooseImageDialogVisible) }

                is ClickOnUserUploadedImage ->
                    reduce { copy(selectedDefaultTemplate = "", userUploadedImageSelected = intent.isSelected) }

                is ShowAction -> reduce { copy(isShowImageActions = intent.isShow) }
                is CropLoading -> reduce { copy(isLoading = intent.isLoading) }

                // Upload a banner template by its name
                is SetBannerTemplate -> {
                    // onCompletion clears isLoading whether the flow finishes, fails or is
                    // cancelled.
                    this@BannerViewModel.launch {
                        // Uploads by template name with null bytes, and emissions go to
                        // ResultMapper tagged 1.
                        uploadBannerUseCase(intent.templateName, null)
                            .onStart { reduce { copy(isLoading = true) } }
                            .onCompletion { reduce { copy(isLoading = false) } }
                            .collect(ResultMapper(this@BannerViewModel, 1))
                    }
                }

                // Upload the picked image
                is UploadProfileImage -> {
                    this@BannerViewModel.launch {
                        // Uploads the picked bytes with an empty template name, and emissions are
                        // tagged 2.
                        uploadBannerUseCase("", intent.byteArray)
                            .onStart { reduce { copy(isLoading = true) } }
                            .onCompletion { reduce { copy(isLoading = false) } }
                            .collect(
                                ResultMapper(
                                    this@BannerViewModel,
                                    2
                                )
                            )
                    }
                }

                // For deleting banner image
                is DeleteBanner -> {
                    this@BannerViewModel.launch {
                        // Deletes the image by its id, and emissions are tagged 0.
                        deleteBannerUseCase(intent.imageId)
                            .onStart { reduce { copy(isLoading = true) } }
                            .onCompletion { reduce { copy(isLoading = false) } }
                            .collect(
                                ResultMapper(
                                    this@BannerViewModel,
                                    0
                                )
                            )
                    }
                }

                is SetBitMapAndUrl -> reduce {
                    // The bitmap and its uri are stored together, and the uri may be null.
                    copy(bitmap = intent.bitmap, imageUrl = intent.imageUri)
                }
            }
        }
    }
}
