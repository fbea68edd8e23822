/*
 * Builds a BannerEditViewModel from three scope.a lookups. The profile token is
 * WelnetixUserProfileDto, since UserProfileDto is only an import alias.
 */
package app.di

import app.account.ProfilePictureUploadUseCase
import app.account.ProfilePictureUseCase
import app.dto3.WelnetixUserProfileDto as UserProfileDto
import app.profile.image.BannerEditViewModel

class BannerEditViewModelFactory : (Ui.a_2, Ri.a_2) -> BannerEditViewModel {
    /**
     * Argument order must match the constructor's parameter order, and the parameters argument is
     * not read.
     */
    override fun invoke(scope: Ui.a_2, parameters: Ri.a_2): BannerEditViewModel =
    BannerEditViewModel(
        scope.a(UserProfileDto::class, null, null),
        scope.a(ProfilePictureUploadUseCase::class, null, null),
        scope.a(ProfilePictureUseCase::class, null, null)
    )
}
