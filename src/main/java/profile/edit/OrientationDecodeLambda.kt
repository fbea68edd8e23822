/*
 * Runs GalleryUploader with the view model's gallery use case, the bytes, length and orientation
 * inside a flow, passes it through k_2.s, and collects emissions with an EffectCollector.
 */
package profile.edit

import app.auth.flow.FlagCopier
import Xd.k_2
import app.account2.RetryOptions as UploadFlowStep
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import profile.gallery.GalleryUploader

class OrientationDecodeLambda(
    val owner: ProfileEditViewModel,
    val data: ByteArray,
    val length: Int,
    val orientation: String
) {
    suspend fun run() {
        val holder = owner.profileGalleryUploadImageUseCase
        // catch handles only upstream failures by reducing state with a false flag, so errors
        // thrown by the collector still propagate.
        k_2.s(flow { GalleryUploader(holder, data, length, orientation)(this) }, UploadFlowStep(3, 4, null))
            .onStart { CollectScreenEventsFlow(owner)(this) }
            .catch { owner.reduceState(FlagCopier(false, 29)) }
            .collect(EffectCollector(owner, 6))
    }
}
