/*
 * Implements UploadRepository by handing each call, with this repository as an argument, to the
 * top-level functions uploadFileSuspend and fetchHealthItemSuspend.
 */
package app.account2

import app.remote.api.BannerApi
import repository.UploadRepository

class BannerUploadRepository(
    val bannerUploadApi: BannerApi
): UploadRepository {
    override fun uploadFile(name: String, bytes: ByteArray) = uploadFileSuspend(this, name, bytes)

    override fun fetchHealthItem(id: Int) = fetchHealthItemSuspend(this, id)
}
