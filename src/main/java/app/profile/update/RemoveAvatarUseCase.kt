/*
 * Holds the UpdateProfileRepository that UpdateAvatarFlow casts and passes to RemoveAvatarBlock.
 */
package app.profile.update

import app.storage.UpdateProfileRepository

class RemoveAvatarUseCase(
    val updateProfileRepository: UpdateProfileRepository,
)
