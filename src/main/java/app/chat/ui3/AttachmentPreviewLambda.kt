/*
 * Holds every argument of one AttachmentPreview call so it can be replayed as a
 * Function2<Composer, Int, Unit> with a supplied composer.
 */
package app.chat.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message

class AttachmentPreviewLambda(
    val message: Message,
    val index: Int,
    val attachment: Attachment,
    val showPreview: Boolean,
    val onMediaGalleryPreviewResult: Function1<Any?, Unit>,
    val onLongItemClick: Function1<Message, Unit>,
    val modifier: Modifier,
    val onItemClick: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit>,
    val overlayContent: Function3<Any?, Any?, Any?, Unit>,
    val flags: Int,
    val flags1: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming p2 is unused. Only flags gets bit 0 set and passes through updateChangedFlags,
     * while flags1 is forwarded unchanged as the final argument.
     */
    override fun invoke(p1: Composer, p2: Int) {
    AttachmentPreview(message, index, attachment, showPreview, onMediaGalleryPreviewResult, onLongItemClick, modifier, onItemClick, overlayContent, p1, updateChangedFlags(flags or 1), flags1)
}
}
