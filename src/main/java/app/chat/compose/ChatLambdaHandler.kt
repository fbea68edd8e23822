/*
 * Provides one callable whose kind picks one of six blocks, each casting the four captured slots
 * to what that block needs and applying them to the argument. Kinds 0, 1 and 3 add items to a lazy
 * list or grid scope, kind 2 derives a new feed state, and kind 4 fills a reaction form. Any other
 * kind hands a message to a formatter callback. Kind 2 returns the copied state and every other
 * kind returns Unit. The secondary constructors reorder their arguments into the slots their kind
 * reads, so slot order must stay in step with the casts in invoke.
 */
package app.chat.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import entity.FeedItem
import feed.FeedUiState
import gallery.SelectableThumbnail
import gallery.ThumbnailRowTrailingItem
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.ktor.client.request.forms.FormBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import reactions.ReactionService

// The kind selects which captured block runs; the meaning of the captured values depends on it.
class ChatLambdaHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Builds kind 3 with image width, selected image, images and image height in slots first to
     * fourth, as the kind 3 block casts them.
     */
    constructor(
        images: MutableState<*>,
        imageHeight: MutableState<*>,
        imageWidth: MutableState<*>,
        selectedImage: MutableState<*>,
    ) : this(
        imageWidth,
        selectedImage,
        images,
        imageHeight,
        3,
    )

    /**
     * Builds kind 2 with leading items first, trailing items second, the feed list reference third
     * and recent items fourth, as the kind 2 block reads them.
     */
    constructor(
        newFeeds: Ref.ObjectRef<ArrayList<FeedItem>>,
        leadingItems: List<*>?,
        trailingItems: List<*>?,
        recentItems: List<*>,
    ) : this(
        leadingItems,
        trailingItems,
        newFeeds,
        recentItems,
        2,
    )

    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = param as LazyListScope
                val imageHeight = third as MutableState<*>
                val imageWidth = fourth as MutableState<*>
                // Kind 0 emits one leading item, one ImageRowItem per image, then one trailing
                // item; each image item also gets the full url list and both size states.
                scope.item { ImageRowLeadingItem() }
                val images = first as List<*>
                val imageUrls = second as List<*>
                scope.items(images) { image ->
                    ImageRowItem(image, imageUrls, imageHeight, imageWidth)
                }
                scope.item { ImageRowTrailingItem() }
            }
            1 -> {
                val scope = param as LazyGridScope
                val attachments = first as List<*>
                val activity = second as MediaGalleryPreviewActivity
                val message = third as Message
                val pagerState = fourth as E4.v_2
                // Each attachment cell receives the whole attachment list along with the activity,
                // the message and the fourth captured value.
                scope.items(attachments) { attachment ->
                    MediaGalleryGridItem(attachment, attachments, activity, message, pagerState)
                }
            }
            2 -> {
                val state = param as FeedUiState
                val newFeeds = third as Ref.ObjectRef<ArrayList<FeedItem>>
                val empty = newFeeds.element.isEmpty()
                val leadingItems = first as List<*>?
                val hasContent = if (empty) !leadingItems.isNullOrEmpty() else true
                val feeds = newFeeds.element
                // distinctBy keeps the first item for each id; an empty feed list becomes null
                // instead of an empty list, and empty leading and trailing lists below are also
                // turned into null.
                val distinctFeeds = if (feeds.isEmpty()) null else feeds.distinctBy { it.id }
                val trailingItems = second as List<*>?
                return state.copy(
                    recentItems = fourth as List<*>,
                    hasContent = hasContent,
                    leadingItems = leadingItems?.takeIf { it.isNotEmpty() },
                    trailingItems = trailingItems?.takeIf { it.isNotEmpty() },
                    feeds = distinctFeeds,
                )
            }
            3 -> {
                val scope = param as LazyListScope
                val images = third as MutableState<List<*>>
                val imageHeight = fourth as MutableState<*>
                val imageWidth = first as MutableState<*>
                val selectedImage = second as MutableState<*>
                // The list value is read once when this block runs, while each thumbnail still
                // receives the state object itself.
                val value = images.value
                scope.items(value) { image ->
                    SelectableThumbnail(image, imageHeight, imageWidth, selectedImage, images)
                }
                scope.item { ThumbnailRowTrailingItem() }
            }
            4 -> {
                val formBuilder = param as FormBuilder
                val reaction = first as String
                val postId = second as String
                val objectType = third as String
                val service = fourth as ReactionService
                // runBlocking holds the calling thread until the common fields are appended, so
                // they come before the reaction, activity_id and object fields.
                runBlocking { service.appendCommonFields(formBuilder) }
                formBuilder.append("reaction", reaction)
                formBuilder.append("activity_id", postId)
                formBuilder.append("object", objectType)
            }
            else -> {
                val builder = param as Q0.c_2
                val formatter = first as wd.h_2
                val message = second as Message
                // Nothing is formatted when f is null; the third and fourth slots may be null and
                // are passed on as an optional message and user.
                formatter.f?.invoke(builder, message, third as Message?, fourth as User?)
            }
        }
        // Reached by every kind except 2, which returns the copied state early.
        return Unit
    }
}
