/*
 * Uploads image bytes with a position and file name by running UploadImageCoroutine, then sends
 * its flow through k_2.s and k_2.r before GalleryStatusCollector re-emits each Result.
 */
package profile.gallery

import Xd.k_2
import app.account2.ProfileGalleryRepositoryImpl
import app.account2.ResumableLambda
import app.account2.UploadImageCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.Result

internal class GalleryUploader(
    private val holder: GalleryRepositoryHolder,
    private val imageBytes: ByteArray,
    private val position: Int,
    private val fileName: String,
) : suspend (FlowCollector<Result<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        // Throws ClassCastException unless the holder's repository is a
        // ProfileGalleryRepositoryImpl.
        val repository = holder.profileGalleryRepository as ProfileGalleryRepositoryImpl
        val coroutine = UploadImageCoroutine(repository, imageBytes, position, fileName)
        val resultFlow = k_2.r(
            k_2.s(flow { coroutine(this) }, ResumableLambda(3, 12, null)),
            ResumableLambda(3, 13, null)
        )
        // Suspends until the flow ends. Err passes through unchanged, and each Ok is wrapped in
        // another Ok.
        resultFlow.onEach { GalleryStatusCollector(collector)(it as Result<*>) }.collect()
    }
}
