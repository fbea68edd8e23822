package app.di

import app.analytics.ScreenResultProvider
import app.dto3.WelnetixUserProfileDto
import app.health.support.HealthSupportHolder
import app.health.support.ShowHealthSupportHolder
import app.icebreaker.DeleteIceBreakerUseCase
import app.onboarding2.OnboardStateProvider
import app.storage.StorageRepository
import kotlin.jvm.internal.Lambda
import profile.edit.ProfileEditViewModel
import profile.gallery.GalleryItemHolder
import profile.gallery.GalleryPageHolder
import profile.gallery.GalleryRepositoryHolder

/** Koin definition that builds [ProfileEditViewModel] from the scope's dependencies. */
class CatalogViewModelFactory : Lambda<ProfileEditViewModel>(2), (Ui.a_2, Ri.a_2) -> ProfileEditViewModel {
    /**
     * originalProfile is resolved from the scope as a WelnetixUserProfileDto by type, not from p2,
     * so a profile binding must exist where this is requested. The other nine come by type too,
     * and p2 is never read.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): ProfileEditViewModel =
        ProfileEditViewModel(
            p1.a(WelnetixUserProfileDto::class, null, null),
            p1.a(ScreenResultProvider::class, null, null),
            p1.a(StorageRepository::class, null, null),
            p1.a(GalleryRepositoryHolder::class, null, null),
            p1.a(GalleryItemHolder::class, null, null),
            p1.a(GalleryPageHolder::class, null, null),
            p1.a(DeleteIceBreakerUseCase::class, null, null),
            p1.a(OnboardStateProvider::class, null, null),
            p1.a(HealthSupportHolder::class, null, null),
            p1.a(ShowHealthSupportHolder::class, null, null),
        )
}
