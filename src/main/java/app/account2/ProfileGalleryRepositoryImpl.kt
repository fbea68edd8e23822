/*
 * Holds the gallery API that the gallery coroutines call through this repository.
 */
package app.account2

import app.remote.api.ProfileGalleryApi

class ProfileGalleryRepositoryImpl(
    val profileGalleryApi: ProfileGalleryApi
) : repository.ProfileGalleryRepository
