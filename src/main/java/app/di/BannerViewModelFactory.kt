/*
 * Builds a BannerViewModel from four scope.a lookups passed in constructor order: the profile DTO,
 * file upload, upload and screen result provider.
 */
package app.di

import app.analytics.ScreenResultProvider
import app.attachment.picker.BannerViewModel
import app.dto3.WelnetixUserProfileDto as UserProfileDto
import app.upload.FileUploadUseCase
import app.upload.UploadUseCase

class BannerViewModelFactory : (Ui.a_2, Ri.a_2) -> BannerViewModel {
    /**
     * Through the import alias, UserProfileDto::class here is the WelnetixUserProfileDto class
     * token.
     */
    override fun invoke(scope: Ui.a_2, parameters: Ri.a_2): BannerViewModel =
    BannerViewModel(
        scope.a(UserProfileDto::class, null, null),
        scope.a(FileUploadUseCase::class, null, null),
        scope.a(UploadUseCase::class, null, null),
        scope.a(ScreenResultProvider::class, null, null)
    )
}
