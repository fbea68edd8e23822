/*
 * Only carries the repository that SetUserBioAction reads to save the bio.
 */
package app.userbio

import app.repository.SetUserBioRepository

class SetUserBioUseCase(
    val repository: SetUserBioRepository
)
