/*
 * Holds standalone helpers with no shared state: file-system and SDK-version checks, index checks,
 * bit packing of float pairs and range bounds, a length-prefixed field writer for Android Parcels,
 * a token-name lookup, builders that wire a property or class into new getter, setter, parameter
 * and enum-member objects, a bounded copy between two byte channels, and Jetpack Compose pieces
 * for chat rows and an options sheet. The Parcel writers need a fixed call order: writeHeaderStart
 * before the payload and writeHeaderEnd after it, because the end step seeks four bytes back from
 * the returned start to patch the size. The Compose pieces nest: MessageItemContainer lays out
 * LeadingAvatar, MessageContent and TrailingAvatar by default, and MessageOptionsColumn renders
 * one MessageOptionRow per option. copyToChannel falls back to copyToTail whenever the buffered
 * bytes exceed the remaining limit.
 */
package app.chat.ui

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.welnetix.R
import io.getstream.chat.android.compose.state.messageoptions.MessageOptionItemState
import io.getstream.chat.android.compose.ui.components.avatar.Avatar
import io.getstream.chat.android.compose.ui.components.messageoptions.MessageOptionItem
import io.getstream.chat.android.compose.ui.components.messages.QuotedMessageText
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.isMine
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.utils.extensions.initials
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import sheet.OptionsSheetState
import app.compose.theme.AppColors
import app.compose.theme.AppTypography

/**
 * Throws only when all three checks fail. The final isDirectory check covers the directory
 * appearing between exists() and mkdirs(), for example from another thread; mkdirs then returns
 * false, yet the directory is usable.
 */
fun ensureDirectoryExists(location: File) {
    if (!location.exists() && !location.mkdirs() && !location.isDirectory) {
        throw IOException("Could not create directory at $location")
    }
}

/**
 * Build.VERSION_CODES.O is API 26, so this is true on API 26 and every later level.
 */
fun isAndroidOreHigher(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * The SDK check runs first because Bitmap.Config.HARDWARE exists only from API 26. A null config
 * compares unequal and gives false.
 */
fun isHardwareBitmapConfig(config: Bitmap.Config?): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}

/**
 * Climbs the view hierarchy only when a connection exists and the editor has no hint text. The
 * loop stops at the first parent that is not a View, or at null.
 */
fun walkParentViews(connection: InputConnection?, info: EditorInfo, view: View) {
    if (connection != null && info.hintText == null) {
        var parent: ViewParent? = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

/**
 * Characters below '~' index Yh.j_2.b by their code; '~' and every character above it give 0.
 */
fun charToByte(c: Char): Byte {
    return if (c < '~') Yh.j_2.b[c.code] else 0
}

/**
 * Valid indices are 0 until size. For size 3, indices 0..2 pass and 3 throws; for size 0, every
 * index throws.
 */
inline fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size)
        throw IndexOutOfBoundsException("index: $index, size: $size")
}

/**
 * Unlike checkIndex, this also accepts index == size, the slot just past the last element. For
 * size 3, values 0..3 pass.
 */
inline fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size)
        throw IndexOutOfBoundsException("index: $index, size: $size")
}

/**
 * Bounds are checked before order. fromIndex 2, toIndex 5, size 4 throws
 * IndexOutOfBoundsException, while 3, 1, size 4 throws IllegalArgumentException. An empty range
 * such as 2, 2 passes.
 */
inline fun checkRangeIndex(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size)
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    if (fromIndex > toIndex)
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
}

/**
 * f1 goes in the high 32 bits and f2 in the low 32. Raw bits keep NaN payloads unchanged.
 */
inline fun packFloatPair(f1: Float, f2: Float): Long {
    val i1 = java.lang.Float.floatToRawIntBits(f1).toLong()
    val i2 = java.lang.Float.floatToRawIntBits(f2).toLong()
    // The mask is needed because toLong sign-extends. For f2 = -1f the raw bits 0xBF800000 would
    // otherwise set all 32 high bits and erase f1.
    return (i1 shl 32) or (i2 and 0xFFFFFFFFL)
}

/**
 * An alpha of 1 or more, or NaN, returns the color as is. Otherwise the existing alpha is
 * multiplied, so alpha 0.8 scaled by 0.5 ends at 0.4. The Long goes through ULong because Compose
 * Color holds its packed value as an unsigned long.
 */
inline fun scaleAlpha(color: Long, alpha: Float): Long {
    return if (alpha.isNaN() || alpha >= 1.0f) color
    else Color(color.toULong()).let { it.copy(alpha = it.alpha * alpha) }.value.toLong()
}

/**
 * The three Y0.a_2 checks run before anything is built. A zero length returns n6.s_2.y instead of
 * wrapping the array.
 */
fun createImmutableList(length: Int, start: Int, array: Array<Any?>): n6.s_2 {
    Y0.a_2.x(length >= 0)
    Y0.a_2.A(0, length, array.size)
    Y0.a_2.z(start, length)
    if (length == 0) {
        return n6.s_2.y
    }
    return n6.s_2(array, length, start)
}

/**
 * Returns invoke() on each call and ignores p.
 */
fun <T> ph.s_2<T>.getValue(p: sg.z<*>): T = invoke()

// Writes the field header with a placeholder size and returns the position where the field data starts.
fun writeHeaderStart(parcel: Parcel, i: Int): Int {
    // The high 16 bits are set to all ones instead of carrying a size, and the real size follows
    // in the next int. For i = 3 the header int is 0xFFFF0003.
    parcel.writeInt(i or -0x10000)
    // Zero placeholder for the payload size, overwritten by writeHeaderEnd.
    parcel.writeInt(0)
    // The returned start is just past the placeholder, so the placeholder sits at start - 4.
    return parcel.dataPosition()
}

// Goes back to the placeholder written by writeHeaderStart and fills in the field size.
fun writeHeaderEnd(parcel: Parcel, start: Int) {
    // Example: start 8 and a 12-byte payload give pos 20, so 12 is written at offset 4.
    val pos = parcel.dataPosition()
    val byteSize = pos - start
    parcel.setDataPosition(start - 4)
    parcel.writeInt(byteSize)
    // Restoring pos is required. Without it, the next write would overwrite this payload from
    // offset start - 4 onward.
    parcel.setDataPosition(pos)
}

inline fun writeBundleField(parcel: Parcel, i: Int, bundle: Bundle?) {
    // A null bundle writes nothing, not even the header, so field i is absent from the parcel.
    if (bundle == null) return
    val start = writeHeaderStart(parcel, i)
    parcel.writeBundle(bundle)
    writeHeaderEnd(parcel, start)
}

inline fun writeBinderField(parcel: Parcel, i: Int, binder: IBinder?) {
    // Same header-and-patch framing as the bundle writer. A null binder leaves no trace of field
    // i.
    if (binder == null) return
    val start = writeHeaderStart(parcel, i)
    parcel.writeStrongBinder(binder)
    writeHeaderEnd(parcel, start)
}

/**
 * flags go straight to writeToParcel, and the patched size covers every byte it appends.
 */
inline fun writeParcelableField(parcel: Parcel, i: Int, value: Parcelable?, flags: Int) {
    if (value == null) return
    val start = writeHeaderStart(parcel, i)
    value.writeToParcel(parcel, flags)
    writeHeaderEnd(parcel, start)
}

inline fun writeStringField(parcel: Parcel, i: Int, value: String?) {
    // A null string is skipped entirely rather than written as a null entry.
    if (value == null) return
    val start = writeHeaderStart(parcel, i)
    parcel.writeString(value)
    writeHeaderEnd(parcel, start)
}

inline fun writeParcelableArrayField(
    parcel: Parcel,
    i: Int,
    array: Array<Parcelable?>?,
    flags: Int,
) {
    // The payload is the element count, then one entry per element. A null array writes nothing.
    if (array == null) return
    val start = writeHeaderStart(parcel, i)
    val count = array.size
    parcel.writeInt(count)
    for (j in 0 until count) {
        val parcelable = array[j]
        if (parcelable == null) {
            // A null element is a single 0 int with no body.
            parcel.writeInt(0)
        } else {
            // itemStart marks the int slot. The 1 written there is only a placeholder, later
            // replaced by the element's byte length. A non-null element is therefore stored as its
            // size followed by its bytes; an element that writes 16 bytes leaves 16 in the slot.
            val itemStart = parcel.dataPosition()
            parcel.writeInt(1)
            val before = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val end = parcel.dataPosition()
            // Seeks back to patch the length, then returns to end so the next element is appended
            // after this one.
            parcel.setDataPosition(itemStart)
            parcel.writeInt(end - before)
            parcel.setDataPosition(end)
        }
    }
    writeHeaderEnd(parcel, start)
}

/**
 * Same layout as writeParcelableArrayField, except that every element is written with flags 0
 * because this function takes no flags.
 */
inline fun writeParcelableListField(parcel: Parcel, i: Int, list: List<Parcelable?>?) {
    if (list == null) return
    val start = writeHeaderStart(parcel, i)
    val count = list.size
    parcel.writeInt(count)
    for (j in 0 until count) {
        val parcelable = list[j]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            val itemStart = parcel.dataPosition()
            parcel.writeInt(1)
            val before = parcel.dataPosition()
            parcelable.writeToParcel(parcel, 0)
            val end = parcel.dataPosition()
            parcel.setDataPosition(itemStart)
            parcel.writeInt(end - before)
            parcel.setDataPosition(end)
        }
    }
    writeHeaderEnd(parcel, start)
}

inline fun writeIntPair(parcel: Parcel, i: Int, value: Int) {
    // Packs i into the low 16 bits and value into the high 16 bits. For i = 2 and value = 5 the
    // int is 0x00050002. Only the low 16 bits of value survive the shift.
    parcel.writeInt(i or (value shl 16))
}

/**
 * Codes 1, 2 and 4 to 10 get a name, and 127 names an invalid token. Any other byte, such as 0 or
 * 3, is reported as "valid token".
 */
fun tokenName(b: Byte): String = when (b) {
    0x1.toByte() -> "quotation mark '\"'"
    0x2.toByte() -> "string escape sequence '\\'"
    0x4.toByte() -> "comma ','"
    0x5.toByte() -> "colon ':'"
    0x6.toByte() -> "start of the object '{'"
    0x7.toByte() -> "end of the object '}'"
    0x8.toByte() -> "start of the array '['"
    0x9.toByte() -> "end of the array ']'"
    0xA.toByte() -> "end of the input"
    127.toByte() -> "invalid token"
    else -> "valid token"
}

/**
 * Keeps the original order, size and duplicates, replacing each user with the map entry under the
 * same id. Users not in the map stay unchanged. The capacity is preset to size, so the list never
 * grows while filling.
 */
fun Collection<User>.replaceUsers(users: Map<String, User>): ArrayList<User> =
    ArrayList<User>(size).apply {
        this@replaceUsers.forEach {
            add(users[it.id] ?: it)
        }
    }

fun qf.d_2.newContentBody(content: io.ktor.utils.io.F_2): yf.a_2 {
    return yf.a_2(u, content, this)
}

/**
 * The when is exhaustive over the three constants, so adding a constant breaks compilation here
 * instead of falling through silently.
 */
fun qh.W0_2.toProjectionKind(): uh.k_2 {
    return when (this) {
        qh.W0_2.INVARIANT -> uh.k_2.INV
        qh.W0_2.IN_VARIANCE -> uh.k_2.IN
        qh.W0_2.OUT_VARIANCE -> uh.k_2.OUT
    }
}

/**
 * A J3.a_2 bound gives its own value a. Any other bound becomes an extreme chosen by other's
 * ordinal: 0 gives Int.MIN_VALUE, 1 gives Int.MAX_VALUE, and any further ordinal throws.
 */
fun J3.c_2.toIntBound(other: J3.f_2): Int {
    return if (this is J3.a_2) {
        a
    } else {
        when (other.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Same rule as the J3 overload, applied to the p3 types.
 */
fun p3.c_2.toIntBound(other: p3.h_2): Int {
    return if (this is p3.a_2) {
        a
    } else {
        when (other.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

fun clampedRangeBounds(
    width: Int,
    height: Int,
    includeOrExcludeRange: J3.h_2,
    other: J3.f_2,
    l: J3.h_2,
): Long {
    // width and height are the starting bounds, used as they are only when includeOrExcludeRange
    // equals J3.h_2.c.
    var lo = width
    var hi = height
    if (includeOrExcludeRange != J3.h_2.c) {
        lo = includeOrExcludeRange.a.toIntBound(other)
        hi = includeOrExcludeRange.b.toIntBound(other)
    }
    // Each value is lowered to the matching bound of l when that bound is a J3.a_2 and ui.i.Y is
    // false for the value. Example: a range of 10..500 with l of 20..300 keeps lo at 10 and lowers
    // hi to 300.
    if (l.a is J3.a_2 && !ui.i.Y(lo)) {
        val loCap = (l.a as J3.a_2).a
        if (lo > loCap) lo = loCap
    }
    val upper = l.b
    if (upper is J3.a_2 && !ui.i.Y(hi)) {
        val hiCap = upper.a
        if (hi > hiCap) hi = hiCap
    }
    // lo fills the high 32 bits and hi the low 32. The mask stops a negative hi from
    // sign-extending over lo.
    return (lo.toLong() shl 32) or (hi.toLong() and 4294967295L)
}

fun fitScale(
    bitmapWidth: Int,
    bitmapHeight: Int,
    viewWidth: Int,
    viewHeight: Int,
    scale: J3.f_2,
): Double {
    // Per-axis ratios of view size to bitmap size. A zero bitmap dimension gives Infinity, or NaN
    // for 0/0, under double division instead of throwing.
    val widthScale = viewWidth.toDouble() / bitmapWidth
    val heightScale = viewHeight.toDouble() / bitmapHeight
    // Ordinal 0 takes the larger ratio, so the bitmap covers the view; ordinal 1 takes the
    // smaller, so it fits inside. Example: a 200x100 bitmap in a 400x400 view gives ratios 2.0 and
    // 4.0, so 4.0 for ordinal 0 and 2.0 for ordinal 1.
    return when (scale.ordinal) {
        0 -> maxOf(widthScale, heightScale)
        1 -> minOf(widthScale, heightScale)
        else -> throw NoWhenBranchMatchedException()
    }
}

fun parseUrl(url: String): ui.h_2 {
    val h_ = ui.h_2()
    // Runs on the raw string before any URL parsing.
    ui.i.f0(url, "url")

    try {
        val request = h_.a
        // The string goes through ui.h_2.a and back to text. Any exception in that step keeps the
        // raw string instead.
        val safeUrl = try {
            ui.h_2.a(URL(url)).toExternalForm()
        } catch (e: Exception) {
            url
        }
        // Only this new URL call can send MalformedURLException to the outer catch. There it is
        // rethrown as IllegalArgumentException, with the original kept as its cause.
        request.a = ui.h_2.c(URL(safeUrl))
        return h_
    } catch (e: MalformedURLException) {
        throw IllegalArgumentException(
            "The supplied URL, '$url', is malformed. Make sure it is an absolute URL, and starts with 'http://' or 'https://'. See https://jsoup.org/cookbook/extracting-data/working-with-urls",
            e,
        )
    }
}

fun Ag.m0_2.createStarProjectionType(): qh.Q {
    // Collects type parameters from either of the two supported shapes returned by i_3(), mapping
    // each through d(). Any other shape throws.
    val typeParameters = when (val classDescriptor = i_3()) {
        is Ag.k_2 -> classDescriptor.d().parameters.mapTo(ArrayList()) { it.d() }
        is Ag.y_2 -> classDescriptor.typeParameters.mapTo(ArrayList()) { it.d() }
        else -> throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
    }
    return resolveUpperBound(typeParameters, upperBounds, hh.f_2.e(this))
}

fun resolveUpperBound(
    typeParameters: ArrayList<qh.x0_2>,
    upperBounds: List<qh.Q>,
    builtIns: xg.k_2,
): qh.Q {
    // Only the first upper bound is used, and first() throws NoSuchElementException on an empty
    // list.
    val substitutor = qh.Q0_2.e(qh.f0_2(typeParameters))
    val firstUpperBound = upperBounds.first()

    // The bound is substituted in OUT_VARIANCE position. A null result falls back to builtIns.m().
    val substitutedUpperBound = substitutor.j(qh.W0_2.OUT_VARIANCE, firstUpperBound)
    return substitutedUpperBound ?: builtIns.m()
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun OptionsBottomSheet(
    state: OptionsSheetState,
    durationMillis: Int,
    onSelectionChange: (Any?) -> Unit,
    onDismiss: () -> Unit,
) {
    val density = LocalDensity.current
    val isImeVisible = WindowInsets.isImeVisible
    val configuration = LocalConfiguration.current
    // Window insets come in pixels and are divided by density to get dp. A 24dp status bar on an
    // 800dp screen gives 824.
    val visibleHeight =
        WindowInsets.statusBars.getTop(density) / density.density + configuration.screenHeightDp.toFloat()
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Subtracting the system-bar top and the keyboard height shrinks the sheet while the IME is
    // open. With 24dp bars and a 300dp keyboard, 824 becomes 500dp.
    val sheetHeight = visibleHeight -
        WindowInsets.systemBars.getTop(density) / density.density -
        WindowInsets.ime.getBottom(density) / density.density
    // remember keeps the first state.selection. Later changes to state.selection do not reset this
    // local copy.
    val selection = remember { mutableStateOf(state.selection) }
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // Heights up to 600dp are Small and 601..800dp are Medium. Everything else, including values
    // above 800, is Large.
    val heightClass = when {
        screenHeightDp in 0..600 -> "Small"
        screenHeightDp in 601..800 -> "Medium"
        else -> "Large"
    }
    val isDarkTheme = isSystemInDarkTheme()

    // Passing WindowInsets.ime as the sheet insets pads it only for the keyboard, since the system
    // bars are already subtracted from sheetHeight.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.height(sheetHeight.dp),
        sheetState = sheetState,
        containerColor = if (isDarkTheme) AppColors.Dark else AppColors.LightBackground,
        dragHandle = { SheetDragHandle(isDarkTheme) },
        windowInsets = WindowInsets.ime,
    ) {
        OptionsSheetContent(
            isImeVisible,
            250,
            heightClass,
            isDarkTheme,
            onDismiss,
            state,
            selection,
            onSelectionChange,
        )
    }
}

@Composable
fun MessageOptionRow(
    option: MessageOptionItemState,
    onMessageOptionSelected: (MessageOptionItemState) -> Unit,
) {
    // Each row fills the width at the theme's option height and passes its own option to the
    // callback. remember keeps one interaction source across recompositions, so ripple state
    // survives them.
    MessageOptionItem(
        option = option,
        modifier = Modifier
            .fillMaxWidth()
            .height(ChatTheme.dimens.messageOptionsItemHeight)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(),
                onClick = { onMessageOptionSelected(option) },
            ),
    )
}

@Composable
fun RowScope.MessageContent(
    message: Message,
    currentUser: User?,
    parentMessage: Message?,
) {
    // weight with fill = false lets the quoted text take leftover row space without being
    // stretched, so the avatars beside it keep their 24dp size.
    QuotedMessageText(
        message,
        currentUser,
        Modifier.weight(1f, fill = false),
        parentMessage,
    )
}

@Composable
fun LeadingAvatar(message: Message, currentUser: User?) {
    // Shown only for messages from other users. It sits before the content, with an 8dp gap after
    // it.
    if (!message.isMine(currentUser)) {
        Avatar(
            imageUrl = message.user.image,
            initials = message.user.initials,
            modifier = Modifier
                .padding(start = 2.dp)
                .size(24.dp),
            textStyle = ChatTheme.typography.captionBold,
        )
        Spacer(modifier = Modifier.size(8.dp))
    }
}

@Composable
fun TrailingAvatar(message: Message, currentUser: User?) {
    // Mirror of LeadingAvatar: shown only for the current user's own messages, after an 8dp gap.
    if (message.isMine(currentUser)) {
        Spacer(modifier = Modifier.size(8.dp))
        Avatar(
            imageUrl = message.user.image,
            initials = message.user.initials,
            modifier = Modifier
                .padding(start = 2.dp)
                .size(24.dp),
            textStyle = ChatTheme.typography.captionBold,
        )
    }
}

@Composable
fun MessageOptionsColumn(
    options: List<MessageOptionItemState>,
    onMessageOptionSelected: (MessageOptionItemState) -> Unit,
    modifier: Modifier = Modifier,
    itemContent: @Composable ColumnScope.(MessageOptionItemState) -> Unit = { option ->
        MessageOptionRow(option = option, onMessageOptionSelected = onMessageOptionSelected)
    },
) {
    // key(option.action) ties each item's composition state to its action instead of its position,
    // so reordering the options moves that state with them.
    Column(modifier = modifier) {
        options.forEach { option ->
            key(option.action) {
                itemContent(option)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageItemContainer(
    message: Message,
    currentUser: User?,
    onLongItemClick: (Message) -> Unit,
    onQuotedMessageClick: (Message) -> Unit,
    modifier: Modifier,
    replyMessage: Message?,
    replyContent: @Composable (Message) -> Unit = { LeadingAvatar(it, currentUser) },
    headerContent: @Composable RowScope.(Message) -> Unit = { MessageContent(it, currentUser, replyMessage) },
    footerContent: @Composable (Message) -> Unit = { TrailingAvatar(it, currentUser) },
) {
    // A plain click goes to onQuotedMessageClick and a long press to onLongItemClick. indication =
    // null draws no ripple.
    Row(
        modifier = modifier.combinedClickable(
            interactionSource = MutableInteractionSource(),
            indication = null,
            onLongClick = { onLongItemClick(message) },
            onClick = { onQuotedMessageClick(message) },
        ),
        verticalAlignment = Alignment.Bottom,
    ) {
        // With the default slots, this order places the leading avatar, the quoted text and the
        // trailing avatar left to right.
        replyContent(message)
        headerContent(message)
        footerContent(message)
    }
}

@Composable
fun SocialButton(isOwnMessage: Boolean, navController: NavController, social: String) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, top = 44.dp, end = 18.dp, bottom = 12.dp)
            .height(48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back icon pops the navigation stack. Its tint is AppColors.Light when isOwnMessage
        // is true and AppColors.Dark otherwise.
        Image(
            painter = painterResource(R.drawable.ic_setting_screen_back_button),
            contentDescription = "Back Press",
            modifier = Modifier
                .size(80.dp)
                .clickable { navController.popBackStack() },
            colorFilter = ColorFilter.tint(if (isOwnMessage) AppColors.Light else AppColors.Dark),
        )

        // Uppercases only the first character, so "instagram" becomes "Instagram". An empty string
        // is returned as is, because social[0] would throw.
        val BackButtonCapitalized = if (social.isNotEmpty()) {
            social[0].uppercaseChar() + social.substring(1)
        } else {
            social
        }
        Text(
            text = BackButtonCapitalized,
            modifier = Modifier
                .weight(1f)
                .wrapContentWidth(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.primary,
            style = AppTypography.screenTitle,
        )

        // Matches the 80dp icon on the left so the weighted title stays centered in the row.
        Spacer(modifier = Modifier.size(80.dp))
    }
}

fun createExtensionReceiverParameterForCallable(
    owner: Ag.b_2,
    receiverType: qh.Q?,
    annotations: Bg.j_2,
): Dg.a0_2? {
    // Returns null when there is no receiver type. Otherwise a parameter object is built from
    // owner, receiverType and annotations.
    return if (receiverType == null) null
    else Dg.a0_2(owner, kh.d_2(owner, receiverType, null), annotations)
}

fun createContextReceiverParameterForCallable(
    owner: Ag.b_2,
    type: qh.Q?,
    labelName: Zg.h_2?,
    annotations: Bg.j_2,
    index: Int,
): Dg.a0_2? {
    // The name is Zg.i.b, an underscore and index, so receivers at different indices get distinct
    // names; index 2 gives a name ending in "_2".
    return if (type == null) null
    else Dg.a0_2(
        owner,
        kh.c_2(owner, type, labelName, null),
        annotations,
        Zg.h_2.e(Zg.i.b + "_" + index),
    )
}

fun createDefaultGetter(annotations: Bg.j_2, property: Ag.Y_2): Dg.Y_2 {
    return createGetter(property, annotations, /* isDefault = */true, property.c())
}

fun createGetter(
    property: Ag.Y_2,
    annotations: Bg.j_2,
    isDefault: Boolean,
    h0_: Ag.h0_2,
): Dg.Y_2 {
    // The getter copies property.e() and the property's visibility. Its two booleans after
    // isDefault are fixed to false, and its kind to DECLARATION.
    return Dg.Y_2(
        property,
        annotations,
        property.e(),
        property.visibility,
        isDefault,
        false,
        false,
        Ag.c_2.DECLARATION,
        null,
        h0_,
    )
}

fun createDefaultSetter(annotations: Bg.j_2, property: Ag.Y_2): Dg.Z_2 {
    // The setter parameter gets Bg.i.a as its annotations and uses the property's own visibility.
    return createSetter(property, annotations, Bg.i.a, /* isDefault = */true, property.visibility, property.c())
}

fun createSetter(
    property: Ag.Y_2,
    annotations: Bg.j_2,
    parameterAnnotations: Bg.j_2,
    isDefault: Boolean,
    visibility: Ag.t_2,
    h0_: Ag.h0_2,
): Dg.Z_2 {
    return Dg.Z_2(
        property,
        annotations,
        property.e(),
        visibility,
        isDefault,
        false,
        false,
        Ag.c_2.DECLARATION,
        null,
        h0_,
    ).also {
        // G is set only after construction because Dg.Z_2.t0 takes the new setter itself as its
        // first argument, together with the property's type.
        it.G = Dg.Z_2.t0(
            it,
            property.type,
            parameterAnnotations,
        )
    }
}

fun <T : Any> createAnnotationInstance(
    annotationClass: Class<T>,
    mapping: Map<String, Any>,
    methods: List<Method>,
): T {
    // Both lazy values are computed at most once, on first access, from mapping and then reused by
    // the handler.
    val string = lazy(vg.d_2(mapping))
    val hashCode = lazy(vg.e_2(annotationClass, mapping))
    @Suppress("UNCHECKED_CAST")
    return Proxy.newProxyInstance(
        annotationClass.classLoader,
        arrayOf(annotationClass),
        vg.f_2(annotationClass, mapping, hashCode, string, methods),
    ) as T
}

fun isEnumSpecialMethod(descriptor: Ag.y_2): Boolean {
    // True only when the kind is SYNTHESIZED and dh.i.n accepts i_3() as ENUM_CLASS.
    return descriptor.kind == Ag.c_2.SYNTHESIZED && dh.i.n(descriptor.i_3(), Ag.h_2.ENUM_CLASS)
}

fun createEnumValuesMethod(enumClass: Ag.g_2): Dg.b0_2 {
    // Three empty lists and no receivers give a FINAL function with no parameters. Its return type
    // is built from hh.f_2.e(enumClass) applied to enumClass.g().
    return Dg.b0_2.B0(enumClass, xg.u_2.a, Ag.c_2.SYNTHESIZED, enumClass.c()).D0(
        null,
        null,
        Collections.emptyList(),
        Collections.emptyList(),
        Collections.emptyList(),
        hh.f_2.e(enumClass).g(enumClass.g()),
        Ag.E_2.FINAL,
        Ag.s_2.e,
    )
}

fun createEnumValueOfMethod(enumClass: Ag.g_2): Dg.b0_2 {
    val functionDescriptor =
        Dg.b0_2.B0(enumClass, xg.u_2.c, Ag.c_2.SYNTHESIZED, enumClass.c())

    // The single parameter is named "value" at index 0, with type hh.f_2.e(enumClass).u(). The
    // function returns enumClass.g().
    val first = Dg.l0_2(
        functionDescriptor,
        null, 0, Bg.i.a, Zg.h_2.e("value"),
        hh.f_2.e(enumClass).u(),
        false,
        false,
        false, null, enumClass.c(),
    )

    return functionDescriptor.D0(
        null,
        null,
        Collections.emptyList(),
        Collections.emptyList(),
        Collections.singletonList(first),
        enumClass.g(),
        Ag.E_2.FINAL,
        Ag.s_2.e,
    )
}

fun createEnumEntriesProperty(classDescriptor: Ag.g_2): Dg.X_2? {
    val module = dh.i.d(classDescriptor)
    module.O(dh.A_2.a)
    // When this lookup returns null, no property is created at all.
    val entriesClass = of.c_2.D(module, Zg.k_2.w) ?: return null

    val kind = Ag.c_2.SYNTHESIZED
    val property = Dg.X_2.t0(
        classDescriptor,
        Ag.E_2.FINAL,
        Ag.s_2.e,
        false,
        xg.u_2.b,
        kind,
        classDescriptor.c(),
    )
    val getterDescriptor = Dg.Y_2(
        property,
        Bg.i.a,
        Ag.E_2.FINAL,
        Ag.s_2.e,
        false,
        false,
        false,
        kind,
        null,
        classDescriptor.c(),
    )

    // The getter is attached to the property before any type exists.
    property.w0(getterDescriptor, null, null, null)
    val type = Xb.e_2.Q(
        qh.o0_2.w,
        entriesClass.d(),
        Collections.singletonList(qh.J0_2(classDescriptor.g())),
        false,
        null,
    )
    property.y0(type, Collections.emptyList(), null, null, Collections.emptyList())
    // Runs after y0, so the getter gets the type that y0 just assigned to the property.
    getterDescriptor.u0(property.returnType)

    return property
}

fun listSaver(
    save: Function2<*, *, *>,
    restore: (List<Any?>) -> Any?,
): f0.p_2 {
    @Suppress("UNCHECKED_CAST")
    return f0.p_2(P.c_2(20, save), restore as (Any) -> Any?)
}

suspend fun copyToChannel(
    src: io.ktor.utils.io.C_2,
    dst: io.ktor.utils.io.C_2,
    limit: Long,
): Long {
    // require rejects copying a channel into itself.
    require(src !== dst)
    // When src.g() is non-null, it is handed to dst.a and nothing is copied, so the result is 0.
    if (src.g() != null) {
        dst.a(src.g())
        return 0L
    }

    var remainingLimit = limit
    // A zero or negative limit skips the loop, and limit - remainingLimit returns 0.
    while (remainingLimit > 0L) {
        // A false src.d.z() counts as data present. Otherwise src.u(1) decides, and false ends the
        // copy.
        val hasData = if (!src.d.z()) true else src.u(1)
        if (!hasData) break

        // Moves everything already buffered when it fits into the remaining limit.
        val readable = src.d
        var transferred = readable.G()
        // The whole buffer moves only if it fits. Example: with limit 100 and 40 bytes buffered,
        // all 40 move and 60 remain. If 80 bytes are buffered next, 80 exceeds 60, so transferred
        // drops to 0 and copyToTail handles at most 60.
        if (transferred <= remainingLimit) {
            dst.c.G(readable)
            dst.r(transferred.toInt())
            src.q(transferred.toInt())
        } else {
            transferred = 0L
        }

        val copied = if (transferred == 0L) {
            val tail = copyToTail(src, dst, remainingLimit)
            // A 0 from copyToTail means src reported end of input, so the loop stops.
            if (tail == 0L) break
            tail
        } else {
            if (dst.x() == 0) {
                dst.t(1)
            }
            transferred
        }

        remainingLimit -= copied
        if (copied > 0L) {
            // dst.w() is called only after an iteration that actually moved bytes.
            dst.w()
        }
    }

    // Total bytes copied: limit minus what is left of it.
    return limit - remainingLimit
}

suspend fun copyToTail(
    src: io.ktor.utils.io.C_2,
    dst: io.ktor.utils.io.C_2,
    limit: Long,
): Long {
    val lastPiece = Sf.c_2.a.J() as Tf.d_2
    try {
        // The piece is cut to the smaller of limit and lastPiece.f. With limit 60 and f 4096, at
        // most 60 bytes are read.
        lastPiece.f(limit.coerceAtMost(lastPiece.f.toLong()).toInt())
        val rc = src.A(lastPiece)
        // -1 from src.A signals end of input. Returning 0 makes copyToChannel break out of its
        // loop.
        if (rc == -1) {
            lastPiece.k(Sf.c_2.a)
            return 0L
        }
        dst.D(lastPiece)
        return rc.toLong()
    } finally {
        // Hands the borrowed piece back to Sf.c_2.a on every path, including when src.A or dst.D
        // throws.
        lastPiece.k(Sf.c_2.a)
    }
}

fun createTypeCheckerState(
    errorTypesEqualToAnything: Boolean,
    stubTypesEqualToAnything: Boolean = true,
    typeSystemContext: rh.b_2 = rh.t_2.a,
    kotlinTypePreparator: rh.f_2 = rh.e_2.a,
    kotlinTypeRefiner: rh.h_2 = rh.g_2.a,
) = qh.w0_2(
    errorTypesEqualToAnything,
    stubTypesEqualToAnything,
    true,
    typeSystemContext,
    kotlinTypePreparator,
    kotlinTypeRefiner,
)
