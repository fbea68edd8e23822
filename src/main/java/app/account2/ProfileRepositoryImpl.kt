/*
 * Exposes a ProfileRemote as updateProfileApi. The update actions cast their repository to this
 * type.
 */
package app.account2

import app.remote.api.ProfileRemote
import app.storage.UpdateProfileRepository

class ProfileRepositoryImpl(val updateProfileApi: ProfileRemote) : UpdateProfileRepository
