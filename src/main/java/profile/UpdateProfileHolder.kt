/*
 * Holds an UpdateProfileRepository and exposes it unchanged as repository.
 */
package profile

import app.storage.UpdateProfileRepository

class UpdateProfileHolder(
    updateProfileRepository: UpdateProfileRepository,
) {
    val repository: UpdateProfileRepository = updateProfileRepository
}
