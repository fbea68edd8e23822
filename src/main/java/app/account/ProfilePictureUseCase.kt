/*
 * Holds the profile-picture repository that ProfilePictureLambda casts and reads when invoked.
 */
package app.account

import repository.ProfilePictureRepository

public class ProfilePictureUseCase(
    public val profilePictureRepository: ProfilePictureRepository
) {
}
