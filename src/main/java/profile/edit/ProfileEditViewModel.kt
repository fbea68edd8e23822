/*
 * Store for the profile edit screen, starting from a default EditProfileState. Construction
 * launches a LoadEffect in a coroutine, and each incoming ScreenAction launches a
 * ClickEventDispatcher in its own coroutine. Both receive this store, whose public fields expose
 * the profile and the use cases.
 */
package profile.edit

import app.analytics.ScreenResultProvider
import app.dto3.WelnetixUserProfileDto
import app.health.support.HealthSupportHolder
import app.health.support.ShowHealthSupportHolder
import app.icebreaker.DeleteIceBreakerUseCase
import app.onboarding2.OnboardStateProvider
import app.storage.StorageRepository
import app.store.BaseStore
import kotlinx.coroutines.launch
import profile.gallery.GalleryItemHolder
import profile.gallery.GalleryPageHolder
import profile.gallery.GalleryRepositoryHolder

class ProfileEditViewModel(
    val profile: WelnetixUserProfileDto?,
    val screenResultProvider: ScreenResultProvider,
    storageRepository: StorageRepository,
    val profileGalleryUploadImageUseCase: GalleryRepositoryHolder,
    val deleteProfileGalleryImageUseCase: GalleryItemHolder,
    val altTextToImageUseCase: GalleryPageHolder,
    val deleteIceBreakerUseCase: DeleteIceBreakerUseCase,
    val setIamShowOnlyUseCase: OnboardStateProvider,
    val setShowHealthUseCase: HealthSupportHolder,
    val setShowSupportUseCase: ShowHealthSupportHolder
) : BaseStore<EditProfileState, ScreenAction>(
    EditProfileState()
) {
    init {
        launch {
            // Runs once per store instance, because init runs only on construction; the effect
            // receives the store and the new coroutine's scope.
            LoadEffect(this@ProfileEditViewModel)(this)
        }
    }

    override fun handleIntent(event: ScreenAction) {
        launch {
            // Every event gets a separate launch, so handleIntent returns at once and a slow event
            // does not stop the next one from starting.
            ClickEventDispatcher(event, this@ProfileEditViewModel)(this)
        }
    }
}
