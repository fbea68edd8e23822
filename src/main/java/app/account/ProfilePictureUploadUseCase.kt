/*
 * Keeps only the profile-picture repository, which ProfilePictureUploadLambda casts and reads when
 * invoked.
 */
package app.account

import repository.ProfilePictureRepository
import app.storage.StorageRepository

public class ProfilePictureUploadUseCase(
    public val repository: ProfilePictureRepository,
    // accepted but not kept
    storageRepository: StorageRepository
) {
}
