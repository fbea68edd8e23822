package app.account2

import app.remote.api.BannerApi

/**
 * Holds the banner API so upload callers can reach it through the UploadRepository type.
 */
class BannerUploadRepository(
    val bannerUploadApi: BannerApi
): UploadRepository
