/*
 * Stores the arguments of one of four composable calls behind a kind tag and replays the chosen
 * one when invoked with a composer. The primary constructor accepts any kind with untyped receiver
 * and payload slots. The two secondary constructors fix kind 2 or 3 and place their arguments into
 * those slots; kinds 0 and 1 are reachable only through the primary constructor.
 */
package app.chat.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chat.ui.ClickableBadgeItem
import app.compose.util2.HashtagText
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import io.getstream.chat.android.models.Message

class HashtagLambda(
    val flags: Int,
    val flags1: Int,
    val kind: Int,
    val receiver: Any?,
    val payload: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 2 takes payload before receiver but hands them to the primary constructor in slot
     * order, so the string named payload still reaches HashtagText first.
     */
    constructor(flags: Int, flags1: Int, payload: String, receiver: String) :
        this(flags, flags1, 2, receiver, payload)

    /**
     * Kind 3 stores onClick as payload and the modifier as receiver.
     */
    constructor(flags: Int, onClick: Function0<Unit>, modifier: Modifier, flags1: Int) :
        this(flags, flags1, 3, modifier, onClick)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> AttachmentText(
                receiver as Modifier,
                payload as String,
                p1,
                updateChangedFlags(flags or 1),
                flags1,
            )
            // Unlike kinds 0 and 2, this branch passes flags through unchanged and applies the
            // bit-0 update to flags1 instead.
            1 -> {
                MediaGalleryPreviewActivity.Companion
                (receiver as MediaGalleryPreviewActivity).H(
                    payload as Message,
                    flags,
                    p1,
                    updateChangedFlags(flags1 or 1),
                )
            }
            2 -> HashtagText(
                payload as String,
                receiver as String,
                p1,
                updateChangedFlags(flags or 1),
                flags1,
            )
            else -> ClickableBadgeItem(
                flags,
                payload as Function0<Unit>,
                receiver as Modifier,
                p1,
                updateChangedFlags(flags1 or 1),
            )
        }
    }
}
