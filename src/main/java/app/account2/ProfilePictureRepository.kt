/*
 * Exposes the ProfileBannerApi as profilePictureApi for the profile picture coroutines.
 */
package app.account2

import app.remote.api.ProfileBannerApi

class ProfilePictureRepository(
    profilePictureApi: ProfileBannerApi
) : repository.ProfilePictureRepository  {
    val profilePictureApi = profilePictureApi
}
