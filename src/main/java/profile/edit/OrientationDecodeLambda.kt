package profile.edit

import app.auth.flow.FlagCopier
import app.dispatch.FlowBuilder
import app.dispatch.FlowCatcher
import app.dispatch.FlowCombiner
import app.dispatch.FlowCompletion
import profile.common.UploadFlowStep
import profile.gallery.GalleryUploader

class OrientationDecodeLambda(
    val owner: ProfileEditViewModel,
    val data: ByteArray,
    val length: Int,
    val orientation: String
) {
    suspend fun run() {
        val holder = owner.profileGalleryUploadImageUseCase
        // Screen events are combined with the upload flow. The trailing handler answers a failure
        // by sending FlagCopier(false, 29) to the view model, and collected values go to
        // ProfileEditCollector tagged 6.
        FlowCatcher(
            FlowCombiner(
                CollectScreenEventsFlow(owner),
                FlowCompletion(
                    FlowBuilder(GalleryUploader(holder, data, length, orientation)),
                    UploadFlowStep(3, 4)
                )
            )
        ) { _, _ -> owner.handleIntent(FlagCopier(false, 29)) }
            .collect(ProfileEditCollector(owner, 6))
    }
}
