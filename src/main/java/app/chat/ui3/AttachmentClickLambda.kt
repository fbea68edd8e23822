/*
 * Packs the arguments of one of two composable calls into a single Function2<Composer, Int, Unit>
 * so the call can be replayed later with whatever composer is supplied. The private constructor
 * keeps the arguments in untyped slots plus a kind tag. Each public constructor fills those slots
 * in its own order and fixes the tag, and invoke casts the slots back and calls the matching
 * composable. The casts line up only because each constructor pairs its kind with that argument
 * layout.
 */
package app.chat.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.profile.gallery.ProfileGalleryDto
import app.resources.StringResources
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import u0.c_2

class AttachmentClickLambda private constructor(
    private val item: Any?,
    private val detail: Any?,
    private val flag: Boolean,
    private val handler: Function1<Any?, Unit>,
    private val extra: Any?,
    private val action: Any?,
    private val content: Any?,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 0 keeps the attachment in item and the message in detail. onLongItemClick goes to
     * extra, onContentItemClick to action and overlayContent to content, which is the order invoke
     * casts them back in.
     */
    constructor(
        attachment: Attachment,
        message: Message,
        showPreview: Boolean,
        onMediaGalleryPreviewResult: Function1<Any?, Unit>,
        onLongItemClick: Function1<Message, Unit>,
        onContentItemClick: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit>,
        overlayContent: Function3<Any?, Any?, Any?, Unit>,
        flags: Int,
    ) : this(
        attachment,
        message,
        showPreview,
        onMediaGalleryPreviewResult,
        onLongItemClick,
        onContentItemClick,
        overlayContent,
        flags,
        0,
    )

    /**
     * Kind 1 reorders its parameters: imageUrl goes to detail, showPreview to flag and
     * onLongItemClick to handler. The modifier moves into extra, and the two c_2 options go into
     * action and content.
     */
    constructor(
        profileGalleryDto: ProfileGalleryDto,
        imageUrl: String,
        modifier: Modifier,
        showPreview: Boolean,
        onLongItemClick: Function1<Any?, Unit>,
        primaryOption: c_2,
        secondaryOption: c_2,
        flags: Int,
    ) : this(
        profileGalleryDto,
        imageUrl,
        showPreview,
        onLongItemClick,
        modifier,
        primaryOption,
        secondaryOption,
        flags,
        1,
    )

    /**
     * The p2 passed in is ignored; the stored flags, with bit 0 set, go through updateChangedFlags
     * for either branch.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> AttachmentContent(
                item as Attachment,
                detail as Message,
                flag,
                handler,
                extra as Function1<Message, Unit>,
                action as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit>,
                content as Function3<Any?, Any?, Any?, Unit>,
                p1,
                updateChangedFlags(flags or 1),
            )
            else -> StringResources.ProfileGalleryItem(
                item as ProfileGalleryDto,
                detail as String,
                extra as Modifier,
                flag,
                handler,
                action as c_2,
                content as c_2,
                p1,
                updateChangedFlags(flags or 1),
            )
        }
    }
}
