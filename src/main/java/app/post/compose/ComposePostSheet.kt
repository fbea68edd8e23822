/*
 * Draws a compose-a-post sheet: a title row with a close icon, the author row, a text field with
 * link or image previews under it, a hashtag suggestion list laid over the text area, an optional
 * character counter, and a toolbar that opens the pickers or camera, inserts text at the cursor
 * and submits. ComposePostSheet keeps no state of its own; every MutableState it receives belongs
 * to the caller, so reads here recompose on the caller's changes and writes here (text, cursor,
 * measured height, image size, removals) go straight back to the caller. The measured height of
 * the text area is stored in sizeState and then sets the height of the vertical line beside the
 * input. Closing, posting and the contents of the suggestion and counter lists are handled by
 * DismissAction, PostSubmitAction, PostLazyColumnContent and PostLazyRowContent, which get the
 * same state holders.
 */
package app.post.compose

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.DisplayMetrics
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.ImageData
import app.content.LinkPreview2
import app.theme.Accent
import app.theme.AccentDark
import app.theme.BodyStyle
import app.theme.ButtonContentLight
import app.theme.CaptionStyle
import app.theme.DarkGray
import app.theme.LightGray
import app.theme.NameStyle
import app.theme.PopupBackgroundDark
import app.theme.PopupBackgroundLight
import app.theme.TitleStyle
import app.ui.components.ImagePreview
import app.ui.components.LinkPreviewCard
import app.ui.components.PostButton
import app.ui.components.PostTextField
import app.ui.components.ProfileImage
import com.welnetix.R

class ComposePostSheet(
    val showCharCount: Boolean,
    val isDark: Boolean,
    val controller: CreatePostViewModel,
    val text: String,
    val onCloseClick: () -> Unit,
    val displayMetrics: DisplayMetrics,
    val sizeState: MutableFloatState,
    val textFieldState: MutableIntState,
    val draft: CreatePostState,
    val username: String,
    val maxLength: Int,
    val context: Context,
    val density: Density,
    val bodyState: MutableIntState,
    val captionState: State<String>,
    val bodyValue: MutableState<String>,
    val tagOptions: MutableState<List<LinkPreview2>>,
    val imageItems: MutableState<List<ImageData>>,
    val linkItems: MutableState<List<Any>>,
    val imageHeight: MutableState<Dp>,
    val imageWidth: MutableState<Dp>,
    val selectedImage: MutableState<ImageData?>,
    val selectedIndex: Int,
    val galleryPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    val mediaPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    val cameraLauncher: ManagedActivityResultLauncher<Void?, Bitmap?>,
    val userHandle: String,
    val onPost: Function5<*, *, *, *, *, *>,
    val postText: String,
    val onSaveDraft: Function5<*, *, *, *, *, *>,
    val onAttach: Function4<*, *, *, *, *>
) : @Composable ColumnScope.() -> Unit {

    /**
     * Invoked with the sheet's ColumnScope as its only argument; the whole layout is rebuilt from
     * the passed-in state on each recomposition.
     */
    @Composable
    override fun invoke(sheetScope: ColumnScope) {
        // Brings the ColumnScope in as receiver so Modifier.weight is available below, and so the
        // counter, divider, toolbar and keyboard spacer stack as direct children of the sheet
        // column beneath the weighted area.
        with(sheetScope) {
            // Takes all height left over after the counter, divider and toolbar. A tap on any
            // empty part of this area calls controller.clearFocus(), which is the way the keyboard
            // focus can leave the text field.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { controller.clearFocus() }
                    .padding(start = 18.dp)
            ) {

                // --- Header ---
                Row(
                    modifier = Modifier
                        .padding(end = 18.dp)
                        .fillMaxWidth()
                        .height(42.dp)
                ) {
                    // The title comes from the text parameter and sits at the start of the 42dp
                    // header row.
                    Text(
                        text = text,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = TitleStyle
                    )
                    // This nested row fills the width left over after the title, and
                    // Arrangement.End pins the close icon to the right edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterVertically),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // The close icon has no content description. Its click goes to
                        // DismissAction, built from the controller, the onCloseClick callback and
                        // the constant 1.
                        Image(
                            painter = painterResource(R.drawable.ic_bottoms_heeet_close),
                            contentDescription = null,
                            modifier = Modifier.clickable(onClick = DismissAction(controller, onCloseClick, 1))
                        )
                    }
                }

                // While textFieldState is 0 this column reports its own height, in dp, into
                // sizeState. The px-to-dp step divides by displayMetrics.density: 900 px at
                // density 3 gives 300. Once textFieldState is non-zero, only the inner text column
                // below writes sizeState.
                Column(
                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            if (textFieldState.intValue == 0) {
                                // onGloballyPositioned reports pixels, so dividing by the density
                                // makes the value usable as .dp when the line height is set.
                                sizeState.floatValue = coordinates.size.height / displayMetrics.density
                            }
                        }
                        .weight(1f)
                ) {
                    // The Box lets the hashtag list be drawn over the scrolling content, aligned
                    // to its bottom-left corner, without pushing that content down.
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The author row, text field and previews scroll together inside the
                        // weighted height, so long text or many attachments stay reachable.
                        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {

                            // --- Avatar + name ---
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .padding(end = 18.dp)
                                    .fillMaxWidth()
                                    .padding(vertical = 12.dp)
                            ) {
                                // The surface-coloured circle background is applied before the
                                // clip, so a transparent or still-loading image still shows a
                                // filled 42dp circle.
                                ProfileImage(
                                    draft.profileImageUrl,
                                    null,
                                    Modifier
                                        .size(42.dp)
                                        .background(MaterialTheme.colorScheme.surface, CircleShape)
                                        .clip(CircleShape),
                                    isDark
                                )
                                // The 6dp gap, added to the 42dp avatar, lines the name up next to
                                // the 42dp column that holds the vertical line below.
                                Spacer(modifier = Modifier.width(6.dp))
                                // The display name is cut to a single line with an ellipsis, so a
                                // long name cannot push the row taller.
                                Text(
                                    text = draft.displayName,
                                    color = if (isDark) Color.White else DarkGray,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = NameStyle
                                )
                            }

                            // Lays the 42dp vertical line and the input column side by side; the
                            // line is sized from sizeState, not from this row.
                            Row(modifier = Modifier.fillMaxSize()) {
                                // Vertical line beside the input, as tall as the measured text area
                                Box(
                                    modifier = Modifier
                                        .height(sizeState.floatValue.dp)
                                        .width(42.dp),
                                    contentAlignment = Alignment.TopCenter
                                ) {
                                    // Draws the 3dp rounded line centred in the 42dp column, inset
                                    // 2dp at top and bottom, across the full height taken from
                                    // sizeState.
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxHeight()
                                            .padding(vertical = 2.dp)
                                            .width(3.dp)
                                            .background(
                                                if (isDark) DarkGray else LightGray,
                                                RoundedCornerShape(3.dp)
                                            )
                                    )
                                }

                                // The weight gives the input column all the width that remains to
                                // the right of the 42dp line.
                                Column(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(vertical = 6.dp)
                                        .padding(start = 6.dp)
                                ) {
                                    // Writes this column's height into sizeState every time it is
                                    // placed, with no condition. As the text grows or previews
                                    // appear, the line beside it therefore grows to match.
                                    Column(
                                        modifier = Modifier
                                            .onGloballyPositioned { coordinates ->
                                                sizeState.floatValue =
                                                    coordinates.size.height / displayMetrics.density
                                            }
                                            .fillMaxWidth()
                                    ) {
                                        // The text shown is read from captionState, while each
                                        // edit is written into bodyValue and each cursor move into
                                        // bodyState. The cursor position handed back to the field
                                        // also comes from bodyState, so the toolbar insert below
                                        // can move the caret. maxLength is passed to the field
                                        // separately from the character counter.
                                        PostTextField(
                                            captionState.value,
                                            { value: String -> bodyValue.value = value },
                                            { position: Int -> bodyState.intValue = position },
                                            Modifier
                                                .fillMaxWidth()
                                                .padding(end = 18.dp),
                                            "What\u2019s on your mind?",
                                            username,
                                            cursorPosition = bodyState.intValue,
                                            textColor = if (isDark) Color.White else DarkGray,
                                            maxLength = maxLength,
                                            textStyle = BodyStyle.copy(color = MaterialTheme.colorScheme.primary),
                                            highlightStyle = BodyStyle.toSpanStyle()
                                                .copy(color = if (isDark) AccentDark else Accent)
                                        )

                                        // Only links marked selected in tagOptions are previewed.
                                        // Whether the preview block appears at all is decided by
                                        // imageItems and linkItems, not by this filtered list.
                                        val selectedLinks = tagOptions.value.filter { it.selected }

                                        // --- Link previews ---
                                        if (imageItems.value.isEmpty() && linkItems.value.isNotEmpty()) {
                                            // Exactly one selected link gets a full-width bordered
                                            // card. Any other count, zero included, goes to the
                                            // horizontal row, which is empty when nothing is
                                            // selected.
                                            if (selectedLinks.size == 1) {
                                                // This is the only element of the one-item list, so
                                                // first() cannot throw here.
                                                val link = selectedLinks.first()
                                                // Removing builds a new list without the link and
                                                // assigns it to tagOptions. Kotlin's list minus
                                                // element drops only the first equal entry, so a
                                                // duplicated link would need two taps.
                                                LinkPreviewCard(
                                                    Modifier
                                                        .padding(top = 6.dp, end = 12.dp, bottom = 18.dp)
                                                        .fillMaxWidth()
                                                        .border(
                                                            1.dp,
                                                            if (isDark) DarkGray else LightGray,
                                                            RoundedCornerShape(6.dp)
                                                        )
                                                        .background(MaterialTheme.colorScheme.surface)
                                                        .clip(RoundedCornerShape(6.dp))
                                                        .padding(12.dp),
                                                    link.metadata,
                                                    showRemoveButton = true,
                                                    onRemove = { tagOptions.value = tagOptions.value - link }
                                                )
                                            } else {
                                                // The row scrolls sideways through every selected
                                                // link with 6dp gaps. Unlike the single card, each
                                                // card here has only a border and inner padding,
                                                // with no width of its own.
                                                LazyRow(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    state = rememberLazyListState(),
                                                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                                                ) {
                                                    // Each card's remove action also drops only the
                                                    // first entry equal to that link from tagOptions.
                                                    items(selectedLinks) { link ->
                                                        LinkPreviewCard(
                                                            Modifier
                                                                .border(
                                                                    1.dp,
                                                                    if (isDark) DarkGray else LightGray,
                                                                    RoundedCornerShape(6.dp)
                                                                )
                                                                .padding(12.dp),
                                                            link.metadata,
                                                            showRemoveButton = true,
                                                            onRemove = { tagOptions.value = tagOptions.value - link }
                                                        )
                                                    }
                                                }
                                            }
                                        }

                                        // --- Image attachments ---
                                        if (imageItems.value.isNotEmpty()) {
                                            // Only the first image is measured. All previews,
                                            // including those in the multi-image row, use the size
                                            // found for it.
                                            val firstUri = imageItems.value.first().uri
                                            // Decode only the bounds of the first image to size the preview
                                            val imageSize = try {
                                                // With inJustDecodeBounds set, decodeStream reads
                                                // only the header and fills outWidth and outHeight
                                                // in pixels, without allocating the bitmap.
                                                val options = BitmapFactory.Options()
                                                options.inJustDecodeBounds = true
                                                // Opening the content URI can throw, for example if
                                                // access has been revoked; the catch then turns the
                                                // size into 0 by 0.
                                                val stream = context.contentResolver.openInputStream(firstUri)
                                                // The returned value is not used; only the size
                                                // written into options matters.
                                                BitmapFactory.decodeStream(stream, null, options)
                                                // The stream is closed on the success path only; an
                                                // exception thrown after opening skips this close.
                                                stream?.close()
                                                // The element order is fixed: index 0 is width and
                                                // index 1 is height, both in pixels.
                                                arrayOf(options.outWidth, options.outHeight)
                                            } catch (e: Exception) {
                                                // With 0 by 0 the previews get zero width and height
                                                // unless onWidthChange later sets a width.
                                                arrayOf(0, 0)
                                            }
                                            // Converts pixels to dp with the composition density:
                                            // a 1080 by 720 px image at density 3 becomes 360 by
                                            // 240 dp.
                                            val widthDp = (imageSize[0].toFloat() / density.density).dp
                                            val heightDp = (imageSize[1].toFloat() / density.density).dp
                                            // imageWidth is refreshed only inside this height
                                            // check. A new width with an unchanged height leaves
                                            // imageWidth as it was, and onWidthChange from the
                                            // preview may also overwrite it.
                                            if (imageHeight.value != heightDp) {
                                                if (imageWidth.value != widthDp) {
                                                    // Writing inside composition changes state this same
                                                    // composition has read, so the previews recompose
                                                    // with the new values.
                                                    imageWidth.value = widthDp
                                                }
                                                imageHeight.value = heightDp
                                            }

                                            // One image gets a full-width preview with 30dp end
                                            // padding. Two or more go to a sideways-scrolling row.
                                            if (imageItems.value.size == 1) {
                                                // This is the only image, so removing it can clear
                                                // the whole list.
                                                val image = imageItems.value.first()
                                                // The ALT label reads "+ALT" while altText is empty
                                                // and "ALT" once it is set. Tapping it stores this
                                                // image in selectedImage.
                                                ImagePreview(
                                                    Modifier
                                                        .padding(vertical = 6.dp)
                                                        .padding(end = 30.dp)
                                                        .fillMaxWidth()
                                                        .clip(RoundedCornerShape(12.dp)),
                                                    if (image.altText.isEmpty()) "+ALT" else "ALT",
                                                    width = imageWidth.value,
                                                    height = imageHeight.value,
                                                    showAltButton = true,
                                                    showRemoveButton = true,
                                                    onAltClick = { selectedImage.value = image },
                                                    uri = image.uri,
                                                    onWidthChange = { width: Dp -> imageWidth.value = width },
                                                    onRemove = { imageItems.value = emptyList() }
                                                )
                                            } else {
                                                // Each image in the row uses the same width and
                                                // height, taken from the first image.
                                                LazyRow(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    state = rememberLazyListState(),
                                                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                                                ) {
                                                    // Remove drops the first entry equal to this image.
                                                    // When one image is left, the single-preview branch
                                                    // above is used on the next composition.
                                                    items(imageItems.value) { image ->
                                                        ImagePreview(
                                                            Modifier.clip(RoundedCornerShape(12.dp)),
                                                            if (image.altText.isEmpty()) "+ALT" else "ALT",
                                                            width = imageWidth.value,
                                                            height = imageHeight.value,
                                                            showAltButton = true,
                                                            showRemoveButton = true,
                                                            onAltClick = { selectedImage.value = image },
                                                            uri = image.uri,
                                                            onWidthChange = { width: Dp -> imageWidth.value = width },
                                                            onRemove = { imageItems.value = imageItems.value - image }
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // --- Hashtag suggestions ---
                        if (draft.hashtagSuggestions.isNotEmpty() || !draft.hashtagQuery.isNullOrEmpty()) {
                            // The list is shown while there are suggestions or while a non-empty
                            // query is typed, so it can stay open with no matches. It is at most
                            // 192dp tall, lies at the bottom-left of the Box over the text, and
                            // gets its rows from PostLazyColumnContent using the same draft, text
                            // and cursor state.
                            LazyColumn(
                                modifier = Modifier
                                    .padding(end = 12.dp)
                                    .heightIn(max = 192.dp)
                                    .align(Alignment.BottomStart)
                                    .shadow(4.dp, RoundedCornerShape(16.dp))
                                    .background(
                                        if (isDark) PopupBackgroundDark else PopupBackgroundLight,
                                        RoundedCornerShape(16.dp)
                                    )
                                    .padding(horizontal = 12.dp),
                                content = PostLazyColumnContent(
                                    draft, maxLength, controller, captionState, bodyState, bodyValue, isDark
                                )
                            )
                        }
                    }
                }
            }

            // The counter and its row are only shown when showCharCount is true. The 66dp start
            // padding lines them up with the text input: 18dp sheet padding, the 42dp line column
            // and 6dp field padding.
            if (showCharCount) {
                // Sits outside the weighted area, so when shown it takes its own height and the
                // text area above gets less.
                Column(modifier = Modifier.padding(start = 66.dp)) {
                    // The number shown is textFieldState, the same value that decides whether the
                    // outer text column reports its height.
                    Text(
                        text = "${textFieldState.intValue}/500 characters",
                        modifier = Modifier.padding(top = 12.dp, end = 18.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = CaptionStyle
                    )
                    // The row's items come from PostLazyRowContent and are packed toward the end
                    // with 3dp gaps.
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(3.dp, Alignment.End),
                        content = PostLazyRowContent(isDark, maxLength, captionState, bodyState, bodyValue)
                    )
                }
            }

            // Separates the scrolling content from the fixed toolbar and follows the light or dark
            // theme.
            HorizontalDivider(thickness = 1.dp, color = if (isDark) DarkGray else LightGray)

            // One tint is shared by the gallery, camera and hash icons so all three follow the
            // theme.
            val iconTint = ColorFilter.tint(if (isDark) Color.White else DarkGray)

            // --- Toolbar row (gallery, camera, hashtag, post) ---
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 66.dp, end = 18.dp)
                    .padding(vertical = 6.dp)
            ) {
                // The gallery icon chooses a picker from how many more images are allowed; both
                // pickers ask for images only.
                Image(
                    painter = painterResource(R.drawable.ic_gallery),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            // Single picker when only one more image fits, multiple picker otherwise
                            val remaining = selectedIndex - imageItems.value.size
                            // selectedIndex minus the current image count is the number of images
                            // that can still be added. With selectedIndex 4 and one image,
                            // remaining is 3 and the multi-picker opens.
                            val request =
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            // When remaining is exactly 1, the single-result picker is used, so
                            // one tap cannot return more images than fit.
                            if (remaining == 1) {
                                galleryPicker.launch(request)
                            } else if (remaining > 1) {
                                // When remaining is 0 or negative, neither branch runs and the tap
                                // does nothing.
                                mediaPicker.launch(request)
                            }
                        },
                    colorFilter = iconTint
                )
                // Launches the camera contract with no input; the returned Bitmap is handled by
                // whoever registered cameraLauncher.
                Image(
                    painter = painterResource(R.drawable.ic_camera),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .size(20.dp)
                        .clickable { cameraLauncher.launch(null) },
                    colorFilter = iconTint
                )
                // The hash icon inserts the username value into the text at the cursor and moves
                // the cursor just past it.
                Image(
                    painter = painterResource(R.drawable.ic_hash),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .size(20.dp)
                        .clip(CircleShape)
                        .clickable {
                            // Reads the text from captionState, the same source the text field
                            // shows, and writes the result to bodyValue as an edit would.
                            val current = captionState.value
                            // Clamps a cursor outside the current text into range so substring
                            // cannot throw. If the text has 8 characters and the cursor is 20,
                            // insertion happens at 8.
                            val cursor = bodyState.intValue.coerceIn(0, current.length)
                            // Splits the text at the cursor and places username between the two
                            // halves, so no existing text is replaced.
                            bodyValue.value = current.substring(0, cursor) + username + current.substring(cursor)
                            // Moves the cursor to the end of the inserted text: from cursor 3 with
                            // a 5-character username, it goes to 8.
                            bodyState.intValue = cursor + username.length
                        },
                    colorFilter = iconTint
                )
                // The weighted spacer pushes the Post button to the right end of the toolbar.
                Spacer(modifier = Modifier.weight(1f))
                // The button is enabled only when draft.canPost is true. Disabled container and
                // content both use the surface colour. The click is handled by PostSubmitAction
                // with the image list, body text, context and the forwarded callbacks.
                PostButton(
                    "Post",
                    isFilled = true,
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = if (isDark) AccentDark else ButtonContentLight,
                    disabledContainerColor = MaterialTheme.colorScheme.surface,
                    disabledContentColor = MaterialTheme.colorScheme.surface,
                    borderColor = Color.Transparent,
                    modifier = Modifier,
                    cornerRadius = 2.dp,
                    enabled = draft.canPost,
                    onClick = PostSubmitAction(
                        imageItems, bodyValue, context, userHandle, onPost, postText, onSaveDraft, onAttach
                    )
                )
            }

            // Grows to the height of the soft keyboard inset, so the toolbar and the weighted area
            // above stay above the keyboard.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.ime))
        }
    }
}
