/*
 * Holds shared helpers for the chat UI: result and error checks, an executor-to-dispatcher
 * adapter, bounded system-property readers, a conversion to Android ExtractedText, a
 * semantics-tree walk, a ByteBuffer copy and several suspend adapters. Most of the file is UI
 * functions that each take a composer and integer change flags. They open nested layout nodes on
 * that composer in a fixed order and reuse objects kept in the composer between calls. They decide
 * what to rebuild by comparing bit groups of the flags with per-argument checks on the composer.
 * Each one ends by storing an object holding all its arguments into the scope the composer
 * returns.
 */
package app.chat.ui3

import Ag.Y_2
import B.S0_2
import B.d1_2
import B.i1_2
import B.k1_2
import B.w1_2
import F0.V_2
import F0.f0_2
import F0.v0_2
import Gh.j0_2
import I.s0_2
import Q0.a0_2
import Q0.c0_2
import U.E3_2
import U.F3_2
import U.L3_2
import U.U_2
import U.Z_2
import U.b0_2
import U.g3_2
import U.h3_2
import U.u4_2
import W.E0
import W.F1_2
import W.G1_2
import W.I0_2
import W.L0_2
import W.c1_2
import W.g0_2
import W.o0_2
import W0.T_2
import android.content.Context
import android.content.res.Resources
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.welnetix.R
import common.CheckedChangeLambda
import common.TextLambda
import components.ClickAction
import components.DialogButton
import components.EmptyCallback
import components.FocusRequestEffect
import components.InputFieldRestart
import components.MaskTransformation
import components.PlaceholderContent
import components.ShimmerRestart
import components.SurfaceDefaults
import components.ValueChangeHandler
import dates.DateFormatter
import dialogs.DialogRestart
import dialogs.FocusScrollAction
import friendship.NotificationStatus
import app.dto3.PeldaBexDto
import healthtags.EditHealthTagsContent
import healthtags.EditHealthTagsRestart
import healthtags.HealthTagsContent
import healthtags.HealthTagsRestart
import healthtags.TagListRestart
import icebreaker.AttachmentRestart
import icebreaker.BackClickAction
import icebreaker.IceBreakerClickAction
import icebreaker.IceBreakersHeaderRestart
import icebreaker.IceBreakersListContent
import icebreaker.IceBreakersScreenRestart
import app.auth.flow.IceBreakersState
import icebreaker.ItemRestart
import icebreaker.NodeCallback
import app.dto.IceBreakersDto
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import java.lang.reflect.Type
import java.net.UnknownHostException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import notificationactions.NotificationAction
import app.dto5.NotificationDto
import p0.C0_2
import p0.u0_2
import pronouns.PronounSelection
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import toggles.SemanticsToggleAction
import ui.roundedTextButton
import w.n0_2

@JvmField
var cachedValue: Gg.a_2? = null

@JvmField
var cachedImage: v0.g_2? = null

@JvmField
var cachedSecondImage: v0.g_2? = null

/**
 * Maps each of the three subtypes to a cause: hf.a_2 yields null, hf.c_2 its d and hf.d_2 its b.
 * The when is an expression with no else branch, so a new subtype of hf.e_2 stops this from
 * compiling until a branch is added for it.
 */
fun hf.e_2.failureCause(): Throwable? = when (this) {
    is hf.a_2 -> null
    is hf.c_2 -> this.d
    is hf.d_2 -> this.b
}

/**
 * Reuses the u of the executor when it is a Gh.S_2 and u is non-null. Any other executor,
 * including a Gh.S_2 whose u is null, is wrapped in a new j0_2, so repeated calls on a plain
 * executor return distinct objects.
 */
fun Executor.asDispatcher(): Gh.A_2 = (this as? Gh.S_2)?.u ?: j0_2(this)

/**
 * Builds an hf.c_2 from kClass.v and kClass.u, then code and cause, in that order. When code and
 * cause are left out, code is -1 and cause is null, so callers that read the code of such a result
 * see -1.
 */
fun hf.b_2.toErrorResult(
    kClass: Tb.c_2,
    code: Int = -1,
    cause: Throwable? = null,
): hf.c_2 = hf.c_2(kClass.v, kClass.u, code, cause)

/**
 * True only when getter is null; any non-null getter makes this false.
 */
val Y_2.hasNoGetter: Boolean
    get() = getter == null

/**
 * True only for an hf.c_2 whose c is none of 429, 408 or 500 and whose d is not an
 * UnknownHostException. For example, c = 404 with d = null gives true and c = 500 gives false.
 * hf.a_2 and hf.d_2 always give false. A new three-element list is built on every read.
 */
val hf.e_2.isRetryableError: Boolean
    get() = this is hf.c_2 && this.c !in listOf(429, 408, 500) && this.d !is UnknownHostException

/**
 * Both ends of the range count: u = 200 and u = 299 give true, while 199 and 300 give false.
 */
val Ff.G_2.isSuccessfulResponse: Boolean get() = u in 200..299

/**
 * Returns an F4.f_2 built from url, the Context read from the composer and D_2.y(context), and
 * connects it to a launcher from Xd.k_2.X whose callback is a w1_2 holding that state and the
 * chosen result callback. Bit 2 of defaults swaps onResult for F4.h_2.v, so with defaults = 2 the
 * onResult given by the caller is never used. The state is kept across calls until url changes.
 * The callback is rebuilt only when the state or the chosen callback changes.
 */
fun rememberImageState(
    url: String,
    onResult: (Boolean) -> Unit,
    composer: W.r_2,
    defaults: Int,
): F4.f_2 {
    // Each of the four composer.c0 calls here is matched by one composer.s(false) in nested order.
    // The third and fourth close right after their stored value is settled, and the first two
    // close at the very end, so keep them paired when adding a group.
    composer.c0(923020361)
    val resultCallback: (Boolean) -> Unit = if ((defaults and 2) != 0) F4.h_2.v else onResult
    composer.c0(1424240517)
    val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
    composer.c0(-1903070007)
    val urlChanged = composer.g(url)
    var cachedState = composer.Q()
    val empty = W.n_2.a
    // A new F4.f_2 is built when composer.g(url) reports a change or when the stored value is the
    // W.n_2.a marker, as on the first call. context is not part of this check, so a new context
    // alone keeps the stored state.
    if (urlChanged || cachedState === empty) {
        cachedState = F4.f_2(url, context, D_2.y(context))
        composer.l0(cachedState)
    }
    val permissionState = cachedState as F4.f_2
    composer.s(false)
    D_2.l(permissionState, null, composer, 0)
    val contract = f.p_2()
    composer.c0(-1903069605)
    // Kotlin's infix or on Booleans does not short-circuit, so composer.g and composer.i both run
    // on every call. The w1_2 callback is rebuilt when either of them reports a change.
    val callbackChanged = composer.g(permissionState) or composer.i(resultCallback)
    var cachedCallback = composer.Q()
    if (callbackChanged || cachedCallback === empty) {
        cachedCallback = w1_2(permissionState, 7, resultCallback)
        composer.l0(cachedCallback)
    }
    @Suppress("UNCHECKED_CAST")
    val onPermissionResult = cachedCallback as (Any?) -> Unit
    composer.s(false)
    val launcher = Xd.k_2.X(contract, onPermissionResult, composer, 8)
    W.S_2.a(permissionState, launcher, F4.e_2(permissionState, launcher, 1), composer)
    composer.s(false)
    composer.s(false)
    return permissionState
}

/**
 * Reads a system property as a Long. A missing property, or a SecurityException while reading it,
 * returns default, and default itself gets no range check. A value that is not an integer throws
 * IllegalStateException, and so does one outside min..max, with both ends included. With min = 1
 * and max = 10: "7" gives 7, "10" gives 10, "11" and "abc" throw, and an unset property returns
 * default even when default is 0.
 */
fun getLongProperty(name: String, default: Long, min: Long, max: Long): Long {
    val value = try {
        System.getProperty(name)
    } catch (e: SecurityException) {
        null // Ignore
    } ?: return default

    // toLongOrNull accepts only an optional sign followed by digits and does no trimming, so a
    // value such as " 5" yields null and ends in the exception below.
    val parsed = value.toLongOrNull()
        ?: throw IllegalStateException("System property '$name' has unrecognized value '$value'")
    if (min > parsed || parsed > max) {
        throw IllegalStateException("System property '$name' should be in range $min..$max, but is '$parsed'")
    }
    return parsed
}

/**
 * Int version of getLongProperty. The range defaults to 1..Int.MAX_VALUE, so 0 and negative values
 * are rejected unless min is lowered. min and max are Ints and the parsed value must lie between
 * them, so the final toInt never truncates. default is also an Int, so it converts back unchanged.
 */
fun getIntProperty(
    name: String,
    default: Int,
    min: Int = 1,
    max: Int = Int.MAX_VALUE,
): Int {
    return getLongProperty(name, default.toLong(), min.toLong(), max.toLong()).toInt()
}

/**
 * Fills a new ExtractedText from the text a.u of the receiver. Offsets start at 0 and the partial
 * range ends at the text length. The selection ends come from a0_2.e and a0_2.d applied to b.
 */
fun T_2.toExtractedText(): ExtractedText = ExtractedText().also {
    val text = this.a.u
    it.text = text
    it.startOffset = 0
    it.partialEndOffset = text.length
    it.partialStartOffset = -1 // -1 means we don't know
    val selection = this.b
    it.selectionStart = a0_2.e(selection)
    it.selectionEnd = a0_2.d(selection)
    // The single-line flag is set only when the text has no newline. An empty text therefore also
    // counts as single-line, and a text with a newline anywhere gets flags = 0.
    it.flags = if (!this.a.u.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
}

/**
 * Walks the nodes below the receiver and reports each node that has an O0.n_2.f entry and an
 * O0.y_2.p entry whose b() value is above zero. Each report passes an N0.l_2 with the node, its
 * depth, its bounds and its coordinator to list. The work list is seeded with the receiver's
 * g(false, false, false) result, so the receiver itself is never tested. Each round takes the
 * entry at index w - 1. A node that does not qualify adds its own g(...) result to the list. A
 * node that qualifies is not expanded here; instead the function calls itself on that node with a
 * deeper layer id.
 */
fun O0.v_2.collectClickableNodes(
    parentLayerId: Int,
    list: NodeCallback,
) {
    val stack = Y.e_2(arrayOfNulls<O0.v_2>(16), 0)
    stack.e(stack.w, g(false, false, false))
    while (stack.n()) {
        val currentNode = stack.p(stack.w - 1) as O0.v_2
        val currentLayoutNode = currentNode.c()
        // A node whose c() is non-null and whose g1() is true is dropped together with all its
        // descendants, because nothing from it is added to the work list.
        if (currentLayoutNode == null || !currentLayoutNode.g1()) {
            val config = currentNode.d
            // A node whose config holds either O0.y_2.m or O0.y_2.i is also dropped along with its
            // whole subtree.
            if (!config.u.containsKey(O0.y_2.m) && !config.u.containsKey(O0.y_2.i)) {
                val currentCoordinates = currentNode.c()
                // A node that reaches this point without a coordinator is an error: h6.d_2.V
                // receives the message and a NullPointerException follows, so the walk never
                // continues past such a node.
                if (currentCoordinates == null) {
                    h6.d_2.V("Expected semantics node to have a coordinator.")
                    throw NullPointerException()
                }
                // The bounds come from the coordinator through v0_2.e and Y.f_2.b0. The check
                // below needs a < c and b < d, so a box with a = c = 10 fails it even when its
                // height is positive.
                val bounds = Y.f_2.b0(v0_2.e(currentCoordinates))
                // Nodes with empty bounds are skipped together with their children.
                if (bounds.a < bounds.c && bounds.b < bounds.d) {
                    val onClick = E3.h_2.F(config, O0.n_2.f)
                    // A node is reported only when both entries exist and range.b() returns a
                    // Number above 0f. A value of 0 or below sends the node to the else branch,
                    // where its children are searched at the same depth.
                    val range = E3.h_2.F(config, O0.y_2.p) as O0.m_2?
                    if (onClick != null && range != null && (range.b.invoke() as Number).toFloat() > 0f) {
                        // Depth counts qualifying ancestors. With parentLayerId = 0, a qualifying
                        // node is reported at depth 1, and a qualifying node inside it is reported
                        // at depth 2 through the recursive call.
                        val depth = parentLayerId + 1
                        list.invoke(N0.l_2(currentNode, depth, bounds, currentCoordinates))
                        currentNode.collectClickableNodes(
                            parentLayerId = depth,
                            list = list,
                        )
                    } else {
                        // A node that does not qualify passes parentLayerId unchanged to its
                        // children, so depth is not the number of tree levels.
                        stack.e(stack.w, currentNode.g(false, false, false))
                    }
                }
            }
        }
    }
}

/**
 * Writes content to the buffer by copying readable bytes from the buffer.
 *
 * @param buffer Bytes to write.
 */
fun Sf.b_2.writeBuffer(buffer: ByteBuffer) {
    // requiredSize is read before either copy path runs. Both paths leave the source buffer with
    // nothing remaining, so this saved count is the one passed to this.a at the end. Example: with
    // 10 bytes remaining, c = 0 and e = 8, Sf.l_2 is thrown before any byte moves or the source
    // position changes. With e = 16, all 10 bytes are copied starting at offset c and then
    // this.a(10) runs.
    val requiredSize = buffer.remaining()
    val writePosition = this.c
    val writeRemaining = this.e - writePosition
    if (writeRemaining < requiredSize) {
        throw Sf.l_2("buffer content", requiredSize, writeRemaining)
    }
    val memory = this.a
    // An array-backed buffer that is not read-only is copied through a second ByteBuffer over the
    // same backing array, starting at position + arrayOffset and covering the remaining bytes.
    // slice() makes index 0 of that view the source's current position. Big-endian order is set on
    // the view explicitly.
    if (buffer.hasArray() && !buffer.isReadOnly) {
        val array = buffer.array()
        val arrayOffset: Int = buffer.arrayOffset()
        val offset: Int = buffer.position() + arrayOffset
        val size = buffer.remaining()
        val byteBuffer = ByteBuffer.wrap(array, offset, size).slice().order(ByteOrder.BIG_ENDIAN)

        // The view has its own position, so copying from it leaves the source buffer where it was;
        // the next line moves the source position to its limit by hand. The cast to Buffer makes
        // that call bind to Buffer.position(int) and not to any ByteBuffer override.
        Qf.d_2.a(byteBuffer, memory, 0, size, writePosition)
        (buffer as Buffer).position(buffer.limit())
    } else {
        // A read-only buffer, or one without an accessible array, is instead given to put on the
        // object that Fb.a_2.P returns for memory at writePosition.
        Fb.a_2.P(memory, writePosition, buffer.remaining()).put(buffer)
    }
    // this.a(requiredSize) is reached only after a copy finishes; when either copy throws, this
    // step does not run.
    this.a(requiredSize)
}

/**
 * Draws a bordered box holding a flow of health tags, followed by a row with a label and a switch.
 * seeAllButtonState picks every color here: the box border and all six switch colors use the dark
 * values when it is true. The switch shows showSeeAllButton as its checked value and reports
 * changes through onShowHealthChange. showHealthTitle feeds only the label's
 * SemanticsToggleAction, and bit 0x10 of defaults forces it to false. The tags are drawn by a
 * HealthTagsContent with 0 as its last argument.
 */
fun healthTagsList(
    listOfPeldaBexDto: List<PeldaBexDto>,
    showSeeAllButton: Boolean,
    seeAllButtonState: Boolean,
    onSeeAllButtonClick: () -> Unit,
    showHealthTitle: Boolean,
    onShowHealthChange: (Boolean) -> Unit,
    composer: W.r_2,
    changed: Int,
    defaults: Int,
) {
    composer.d0(-1468455710)
    val showOnProfile = if ((defaults and 0x10) != 0) false else showHealthTitle
    val baseModifier = i0.o_2.c
    val columnMeasurePolicy = B.D_2.a(B.o_2.c, i0.b_2.n, composer, 0)
    val columnKey = composer.P
    val columnLocals: E0 = composer.n()
    val columnModifier = i0.t_2.d(composer, baseModifier)
    val constructor = H0.k_2.b
    // Every node below is opened in the same order. composer.a must be a W.f_2, otherwise
    // W.y_2.x() runs and a NullPointerException is thrown. Then composer.f0() runs, and composer.O
    // chooses between composer.m(constructor) and composer.o0(). Next, the measure policy, the
    // locals from composer.n() and the materialized modifier go to W.y_2.H with their H0.k_2
    // setters. The key read from composer.P is passed to qf.j_2.r only when composer.O is true or
    // composer.Q() differs from that key.
    val hasApplier = composer.a is W.f_2
    if (!hasApplier) {
        W.y_2.x()
        throw NullPointerException()
    }
    composer.f0()
    if (composer.O) {
        composer.m(constructor)
    } else {
        composer.o0()
    }
    val setMeasurePolicy = H0.k_2.f
    W.y_2.H(composer, columnMeasurePolicy, setMeasurePolicy)
    val setLocals = H0.k_2.e
    W.y_2.H(composer, columnLocals, setLocals)
    val setKeyHash = H0.k_2.g
    if (composer.O || composer.Q() != columnKey) {
        qf.j_2.r(columnKey, composer, columnKey, setKeyHash)
    }
    val setModifier = H0.k_2.d
    W.y_2.H(composer, columnModifier, setModifier)
    val wrappedModifier = androidx.compose.foundation.layout.c_2.w(
        androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f)
    )
    val borderWidth = 1f
    // The box border is 1 wide and uses the shape from H.f_2.a(8f). Its color is DarkBorder when
    // seeAllButtonState is true and LightOutline otherwise.
    val boxModifier = Xh.r_2.o(
        wrappedModifier,
        borderWidth,
        if (seeAllButtonState) AppColors.DarkBorder else AppColors.LightOutline,
        H.f_2.a(8f),
    )
    val boxMeasurePolicy: V_2 = B.v_2.e(i0.b_2.b, false)
    val boxKey = composer.P
    val boxLocals: E0 = composer.n()
    val boxMaterialized = i0.t_2.d(composer, boxModifier)
    // hasApplier is a val read once at the start, so this repeated check sees the same value and
    // cannot fail once the first check has passed.
    if (!hasApplier) {
        W.y_2.x()
        throw NullPointerException()
    }
    composer.f0()
    if (composer.O) {
        composer.m(constructor)
    } else {
        composer.o0()
    }
    W.y_2.H(composer, boxMeasurePolicy, setMeasurePolicy)
    W.y_2.H(composer, boxLocals, setLocals)
    if (composer.O || composer.Q() != boxKey) {
        qf.j_2.r(boxKey, composer, boxKey, setKeyHash)
    }
    W.y_2.H(composer, boxMaterialized, setModifier)
    val fullWidth = androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f)
    val rowPadding = 12f
    val flowModifier = androidx.compose.foundation.layout.a_2.n(fullWidth, rowPadding, rowPadding)
    val itemSpacing = 3f
    val verticalSpacing = B.o_2.g(itemSpacing)
    val horizontalSpacing = B.o_2.g(itemSpacing)
    // The flow gets listOfPeldaBexDto.size as its item count, and the items are read inside the
    // HealthTagsContent lambda. An empty list gives a flow with no items, but the bordered box is
    // still drawn.
    B.g_2.b(
        listOfPeldaBexDto.size, flowModifier, horizontalSpacing, verticalSpacing, 0, 0, null,
        e0.b_2.d(2097736573, composer, HealthTagsContent(listOfPeldaBexDto, seeAllButtonState, onSeeAllButtonClick, 0)),
        composer, 12586416, 112,
    )
    composer.s(true)
    val rowModifier = androidx.compose.foundation.layout.c_2.b(
        androidx.compose.foundation.layout.c_2.f(
            androidx.compose.foundation.layout.a_2.q(baseModifier, 0.0f, rowPadding, 0.0f, 0.0f, 13),
            1.0f,
        ),
        0.0f, 43f, 1,
    )
    val rowMeasurePolicy: k1_2 = i1_2.a(B.o_2.a, i0.b_2.k, composer, 0)
    val rowKey = composer.P
    val rowLocals: E0 = composer.n()
    val rowMaterialized = i0.t_2.d(composer, rowModifier)
    if (!hasApplier) {
        W.y_2.x()
        throw NullPointerException()
    }
    composer.f0()
    if (composer.O) {
        composer.m(constructor)
    } else {
        composer.o0()
    }
    W.y_2.H(composer, rowMeasurePolicy, setMeasurePolicy)
    W.y_2.H(composer, rowLocals, setLocals)
    if (composer.O || composer.Q() != rowKey) {
        qf.j_2.r(rowKey, composer, rowKey, setKeyHash)
    }
    W.y_2.H(composer, rowMaterialized, setModifier)
    // The label text comes from the string resource show_this_on_my_profile. Its color is field a
    // of the colors read from b0_2.a.
    val label = h6.d_2.R(R.string.show_this_on_my_profile, composer)
    val labelStyle: c0_2 = AppTypography.bodyRegular
    val labelColor = (composer.l(b0_2.a) as Z_2).a
    // Guard on the weight constant: a weight must be above zero, otherwise an
    // IllegalArgumentException with the message invalid weight ...; must be greater than zero is
    // thrown. 1.0f passes, but changing the constant to 0f would make every call throw.
    if (!(1.0f > 0.0)) {
        val message = com.google.android.gms.internal.measurement.c0_2.j(
            "invalid weight ", 1.0f, "; must be greater than zero"
        )
        throw IllegalArgumentException(message.toString())
    }
    val weightModifier = androidx.compose.foundation.layout.a_2.q(
        LayoutWeightElement(rg.o_2.d(1.0f, Float.MAX_VALUE), true),
        0.0f, 0.0f, rowPadding, 0.0f, 11,
    )
    val centerVertically = i0.b_2.l
    val labelModifier = weightModifier.n(VerticalAlignElement(centerVertically))
    composer.b0(405641933)
    // Decides from the bits of changed under 0xe000 whether the SemanticsToggleAction is rebuilt.
    // If those bits are 0, 0 xor 0x6000 = 24576 is above 16384, so composer.h(showOnProfile)
    // decides. If they are 0x4000, the xor gives 8192 and composer.h is not called, but (changed
    // and 0x6000) == 16384 is true, so the object is rebuilt. If they are 0x2000, both tests are
    // false and the stored object is kept unless it is the W.n_2.a marker.
    val showOnProfileChanged = (((changed and 0xe000) xor 0x6000) > 16384 && composer.h(showOnProfile)) ||
        (changed and 0x6000) == 16384
    var cachedSemantics = composer.Q()
    val empty = W.n_2.a
    if (showOnProfileChanged || cachedSemantics === empty) {
        cachedSemantics = SemanticsToggleAction(showOnProfile, 7)
        composer.l0(cachedSemantics)
    }
    @Suppress("UNCHECKED_CAST")
    val semantics = cachedSemantics as (Any?) -> Unit
    composer.s(false)
    u4_2.b(
        label, O0.r_2.b(labelModifier, false, semantics), labelColor, 0L, null, null, null, 0L, null, null,
        0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65528,
    )
    val switchModifier = VerticalAlignElement(centerVertically)
    val switchColors: E3_2 = F3_2.b(
        if (seeAllButtonState) AppColors.Black else AppColors.White,
        if (seeAllButtonState) AppColors.DarkAccent else AppColors.LightAccent,
        if (seeAllButtonState) AppColors.DarkAccent else AppColors.LightAccent,
        if (seeAllButtonState) AppColors.Black else AppColors.White,
        if (seeAllButtonState) AppColors.DarkBorder else AppColors.LightUncheckedTrack,
        if (seeAllButtonState) AppColors.DarkBorder else AppColors.LightUncheckedTrack,
        composer,
    )
    composer.b0(405651204)
    // Same kind of test for onShowHealthChange using 0x70000, 0x30000 and 131072. Bits 0x20000
    // alone force a new CheckedChangeLambda, bits of 0 leave the choice to
    // composer.g(onShowHealthChange), and bits 0x10000 keep the stored one.
    val callbackChanged = (((changed and 0x70000) xor 0x30000) > 131072 && composer.g(onShowHealthChange)) ||
        (changed and 0x30000) == 131072
    var cachedCheckedChange = composer.Q()
    if (callbackChanged || cachedCheckedChange === empty) {
        cachedCheckedChange = CheckedChangeLambda(6, onShowHealthChange)
        composer.l0(cachedCheckedChange)
    }
    @Suppress("UNCHECKED_CAST")
    val onCheckedChange = cachedCheckedChange as (Any?) -> Unit
    composer.s(false)
    // (changed shr 3) and 0xe moves the 0x70 bits of changed down to the lowest group, so changed
    // = 0x20 gives the switch call a flag value of 4.
    L3_2.a(
        showSeeAllButton, onCheckedChange, switchModifier, null, false, switchColors, null, composer,
        (changed shr 3) and 0xe, 88,
    )
    // The scope is set up after all content is drawn. When N3.m_2.e returns a scope, its d
    // receives a HealthTagsRestart with the resolved showOnProfile instead of the raw
    // showHealthTitle, plus the original changed and defaults. A later call through that object
    // therefore sees bit 0x10 again and forces false again.
    val scope: L0_2? = N3.m_2.e(composer, true, true)
    if (scope != null) {
        scope.d = HealthTagsRestart(
            listOfPeldaBexDto, showSeeAllButton, seeAllButtonState, onSeeAllButtonClick, showOnProfile,
            onShowHealthChange, changed, defaults,
        )
    }
}

/**
 * Draws the same bordered flow of tags as healthTagsList, without the switch row. darkMode selects
 * DarkBorder or LightOutline for the 1-wide border. The items come from a HealthTagsContent
 * holding list, darkMode and pronounSelection, with 1 as its last argument. Only list.size is read
 * here. The scope receives a TagListRestart with the same arguments and 0 as its last value.
 */
fun tagList(
    list: List<*>,
    darkMode: Boolean,
    pronounSelection: PronounSelection,
    composer: W.r_2,
    changed: Int,
) {
    composer.d0(1033019198)
    val baseModifier = i0.o_2.c
    val columnMeasurePolicy = B.D_2.a(B.o_2.c, i0.b_2.n, composer, 0)
    val columnKey = composer.P
    val columnLocals: E0 = composer.n()
    val columnModifier = i0.t_2.d(composer, baseModifier)
    val constructor = H0.k_2.b
    val hasApplier = composer.a is W.f_2
    if (!hasApplier) {
        W.y_2.x()
        throw NullPointerException()
    }
    composer.f0()
    if (composer.O) {
        composer.m(constructor)
    } else {
        composer.o0()
    }
    val setMeasurePolicy = H0.k_2.f
    W.y_2.H(composer, columnMeasurePolicy, setMeasurePolicy)
    val setLocals = H0.k_2.e
    W.y_2.H(composer, columnLocals, setLocals)
    val setKeyHash = H0.k_2.g
    if (composer.O || composer.Q() != columnKey) {
        qf.j_2.r(columnKey, composer, columnKey, setKeyHash)
    }
    val setModifier = H0.k_2.d
    W.y_2.H(composer, columnModifier, setModifier)
    val wrappedModifier = androidx.compose.foundation.layout.c_2.w(
        androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f)
    )
    val boxModifier = Xh.r_2.o(
        wrappedModifier,
        1f,
        if (darkMode) AppColors.DarkBorder else AppColors.LightOutline,
        H.f_2.a(8f),
    )
    val boxMeasurePolicy: V_2 = B.v_2.e(i0.b_2.b, false)
    val boxKey = composer.P
    val boxLocals: E0 = composer.n()
    val boxMaterialized = i0.t_2.d(composer, boxModifier)
    if (!hasApplier) {
        W.y_2.x()
        throw NullPointerException()
    }
    composer.f0()
    if (composer.O) {
        composer.m(constructor)
    } else {
        composer.o0()
    }
    W.y_2.H(composer, boxMeasurePolicy, setMeasurePolicy)
    W.y_2.H(composer, boxLocals, setLocals)
    if (composer.O || composer.Q() != boxKey) {
        qf.j_2.r(boxKey, composer, boxKey, setKeyHash)
    }
    W.y_2.H(composer, boxMaterialized, setModifier)
    val fullWidth = androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f)
    val padding = 12f
    val flowModifier = androidx.compose.foundation.layout.a_2.n(fullWidth, padding, padding)
    val itemSpacing = 3f
    val verticalSpacing = B.o_2.g(itemSpacing)
    val horizontalSpacing = B.o_2.g(itemSpacing)
    B.g_2.b(
        list.size, flowModifier, horizontalSpacing, verticalSpacing, 0, 0, null,
        e0.b_2.d(-585394109, composer, HealthTagsContent(list, darkMode, pronounSelection, 1)),
        composer, 12586416, 112,
    )
    val scope: L0_2? = N3.m_2.e(composer, true, true)
    if (scope != null) {
        scope.d = TagListRestart(list, darkMode, pronounSelection, changed, 0)
    }
}

/**
 * Draws one notification row: a weighted column with the main text and a second line, then an
 * action area chosen by status. The status is converted with NotificationStatus.fromValue several
 * times, and each branch tests that result. A received friend request gets two round buttons,
 * described as decline friend request and accept friend request. A rejected request gets no
 * action, and every other status gets one labeled button. All three actions are NotificationAction
 * objects over the same dto and clickOnAction, told apart by the last arguments 0, 1 and 2.
 */
fun notificationItem(
    notificationDto: NotificationDto,
    isItemClickable: Boolean,
    clickOnAction: (Any?, Any?, Any?) -> Unit,
    composer: W.r_2,
    changed: Int,
) {
    composer.d0(726090113)
    val spaceBetween: B.i = B.o_2.g
    val baseModifier = i0.o_2.c
    val rowModifier = androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f)
    val centerVertically: i0.i = i0.b_2.k
    val rowMeasurePolicy: k1_2 = i1_2.a(spaceBetween, centerVertically, composer, 6)
    val rowKey = composer.P
    val rowLocals: E0 = composer.n()
    val rowMaterialized = i0.t_2.d(composer, rowModifier)
    val constructor = H0.k_2.b
    val hasApplier = composer.a is W.f_2
    if (!hasApplier) {
        W.y_2.x()
        throw NullPointerException()
    }
    composer.f0()
    if (composer.O) {
        composer.m(constructor)
    } else {
        composer.o0()
    }
    val setMeasurePolicy = H0.k_2.f
    W.y_2.H(composer, rowMeasurePolicy, setMeasurePolicy)
    val setLocals = H0.k_2.e
    W.y_2.H(composer, rowLocals, setLocals)
    val setKeyHash = H0.k_2.g
    if (composer.O || composer.Q() != rowKey) {
        qf.j_2.r(rowKey, composer, rowKey, setKeyHash)
    }
    val setModifier = H0.k_2.d
    W.y_2.H(composer, rowMaterialized, setModifier)
    // Same positive-weight guard as in healthTagsList, here with the message written as a fixed
    // string.
    if (!(1.0f > 0.0)) {
        val message = "invalid weight 1.0; must be greater than zero".toString()
        throw IllegalArgumentException(message)
    }
    val weight = rg.o_2.d(1.0f, Float.MAX_VALUE)
    val weightElement = LayoutWeightElement(weight, false)
    val columnMeasurePolicy = B.D_2.a(B.o_2.c, i0.b_2.n, composer, 0)
    val columnKey = composer.P
    val columnLocals: E0 = composer.n()
    val columnMaterialized = i0.t_2.d(composer, weightElement)
    if (!hasApplier) {
        W.y_2.x()
        throw NullPointerException()
    }
    composer.f0()
    if (composer.O) {
        composer.m(constructor)
    } else {
        composer.o0()
    }
    W.y_2.H(composer, columnMeasurePolicy, setMeasurePolicy)
    W.y_2.H(composer, columnLocals, setLocals)
    if (composer.O || composer.Q() != columnKey) {
        qf.j_2.r(columnKey, composer, columnKey, setKeyHash)
    }
    W.y_2.H(composer, columnMaterialized, setModifier)
    val status = notificationDto.status
    val rejected = NotificationStatus.REJECTED_FRIEND_REQUEST
    // For a rejected request the whole text is the fixed Friend request dismissed, so neither
    // senderName nor message is shown.
    if (NotificationStatus.fromValue(status) == rejected) {
        composer.b0(1592247627)
        val style: c0_2 = AppTypography.bodyMedium
        val textColor = (composer.l(b0_2.a) as Z_2).a
        u4_2.b(
            "Friend request dismissed",
            androidx.compose.foundation.layout.a_2.q(baseModifier, 0.0f, 4f, 0.0f, 0.0f, 13),
            textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65528,
        )
    } else {
        composer.b0(1592589836)
        // The sender name is appended between builder.e, given an M_2 with fontWeight V0.P_2.C,
        // and builder.d with the index that call returned. For any status except FRIENDS, a space
        // followed by the message is appended after that range. For example, a pending request
        // with sender X and message sent a request produces the text X sent a request.
        val builder = Q0.c_2()
        val bold = V0.P_2.C
        val boldIndex = builder.e(Q0.M_2(fontWeight = bold))
        try {
            val senderName = notificationDto.senderName
            builder.u.append(senderName as CharSequence?)
        } finally {
            builder.d(boldIndex)
        }
        // For FRIENDS this text holds only the sender name; the second line, below, is the
        // subtitle.
        if (NotificationStatus.fromValue(status) != NotificationStatus.FRIENDS) {
            builder.c(" " + notificationDto.message)
        }
        val annotatedText: Q0.g_2 = builder.f()
        val style: c0_2 = AppTypography.bodyMedium
        u4_2.c(
            annotatedText, null, (composer.l(b0_2.a) as Z_2).a, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, style, composer, 0, 0, 131066,
        )
    }
    composer.s(false)
    val friends = NotificationStatus.FRIENDS
    // For FRIENDS the second line is subtitle, or an empty string when subtitle is null. Every
    // other status shows the formatted createdAt instead.
    if (NotificationStatus.fromValue(status) == friends) {
        composer.b0(1593362170)
        val subtitle = notificationDto.subtitle
        val subtitleText = subtitle ?: ""
        val style: c0_2 = AppTypography.bodyMedium
        val textColor = (composer.l(b0_2.a) as Z_2).a
        val fullWidth = androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f)
        val subtitleModifier = androidx.compose.foundation.layout.a_2.q(fullWidth, 0.0f, 4f, 0.0f, 0.0f, 13)
        u4_2.b(
            subtitleText, subtitleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, b1.N_2.c, false, 1,
            0, null, style, composer, 48, 3120, 55288,
        )
    } else {
        composer.b0(1593742571)
        // createdAt is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS. When DateFormatter.parse
        // returns null, the current time from Date() is formatted instead, so a date that cannot
        // be parsed appears as now and does not throw here.
        val date = DateFormatter.parse(notificationDto.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS")
        val dateText = DateFormatter.format(date ?: Date())
        val style: c0_2 = AppTypography.caption
        val textColor = (composer.l(b0_2.a) as Z_2).f
        u4_2.b(
            dateText, androidx.compose.foundation.layout.a_2.q(baseModifier, 0.0f, 8f, 0.0f, 0.0f, 13), textColor,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528,
        )
    }
    composer.s(false)
    composer.s(true)
    // Only FRIEND_REQUEST_RECEIVED gets the two round buttons. Their fill, border and icon tint
    // colors are swapped between the two buttons, and the whole set swaps again with
    // isItemClickable.
    if (NotificationStatus.fromValue(status) == NotificationStatus.FRIEND_REQUEST_RECEIVED) {
        composer.b0(1270355253)
        val actionsModifier = androidx.compose.foundation.layout.a_2.q(baseModifier, 4f, 0.0f, 0.0f, 0.0f, 14)
        val actionsMeasurePolicy: k1_2 = i1_2.a(B.o_2.a, centerVertically, composer, 0)
        val actionsKey = composer.P
        val actionsLocals: E0 = composer.n()
        val actionsMaterialized = i0.t_2.d(composer, actionsModifier)
        if (!hasApplier) {
            W.y_2.x()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.o0()
        }
        W.y_2.H(composer, actionsMeasurePolicy, setMeasurePolicy)
        W.y_2.H(composer, actionsLocals, setLocals)
        if (composer.O || composer.Q() != actionsKey) {
            qf.j_2.r(actionsKey, composer, actionsKey, setKeyHash)
        }
        W.y_2.H(composer, actionsMaterialized, setModifier)
        val buttonSize = 42f
        val sizedModifier = androidx.compose.foundation.layout.c_2.p(baseModifier, buttonSize)
        val circle: H.e_2 = H.f_2.a
        val declineBackground = androidx.compose.foundation.a_2.b(
            sizedModifier,
            if (isItemClickable) AppColors.Black else AppColors.LightBackground,
            circle,
        )
        val borderWidth = 1f
        val declineModifier = androidx.compose.foundation.a_2.f(
            Xh.r_2.o(
                declineBackground,
                borderWidth,
                if (isItemClickable) AppColors.DarkBorder else AppColors.LightBorder,
                circle,
            ),
            false, null, NotificationAction(notificationDto, clickOnAction, 0), 7,
        )
        val topStart: i0.j_2 = i0.b_2.b
        val declineMeasurePolicy: V_2 = B.v_2.e(topStart, false)
        val declineKey = composer.P
        val declineLocals: E0 = composer.n()
        val declineMaterialized = i0.t_2.d(composer, declineModifier)
        if (!hasApplier) {
            W.y_2.x()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.o0()
        }
        W.y_2.H(composer, declineMeasurePolicy, setMeasurePolicy)
        W.y_2.H(composer, declineLocals, setLocals)
        if (composer.O || composer.Q() != declineKey) {
            qf.j_2.r(declineKey, composer, declineKey, setKeyHash)
        }
        W.y_2.H(composer, declineMaterialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val closeIcon: u0.c_2 = Yi.h_2.O(R.drawable.ic_close, composer, 0)
        val tintFactory: p0.D_2 = p0.E_2.b
        val closeTint: p0.q_2 = p0.D_2.a(tintFactory, if (isItemClickable) AppColors.White else AppColors.Black)
        val center: i0.j_2 = i0.b_2.f
        Xb.c_2.f(
            closeIcon, "decline friend request", boxScope.a(baseModifier, center), null, null, 0.0f, closeTint,
            composer, 56, 56,
        )
        composer.s(true)
        val acceptModifier = androidx.compose.foundation.a_2.f(
            Xh.r_2.o(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.p(
                        androidx.compose.foundation.layout.a_2.q(baseModifier, 6f, 0.0f, 0.0f, 0.0f, 14),
                        buttonSize,
                    ),
                    if (isItemClickable) AppColors.LightBackground else AppColors.Black,
                    circle,
                ),
                borderWidth,
                if (isItemClickable) AppColors.LightBorder else AppColors.DarkBorder,
                circle,
            ),
            false, null, NotificationAction(notificationDto, clickOnAction, 1), 7,
        )
        val acceptMeasurePolicy: V_2 = B.v_2.e(topStart, false)
        val acceptKey = composer.P
        val acceptLocals: E0 = composer.n()
        val acceptMaterialized = i0.t_2.d(composer, acceptModifier)
        if (!hasApplier) {
            W.y_2.x()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.o0()
        }
        W.y_2.H(composer, acceptMeasurePolicy, setMeasurePolicy)
        W.y_2.H(composer, acceptLocals, setLocals)
        if (composer.O || composer.Q() != acceptKey) {
            qf.j_2.r(acceptKey, composer, acceptKey, setKeyHash)
        }
        W.y_2.H(composer, acceptMaterialized, setModifier)
        val checkIcon: u0.c_2 = Yi.h_2.O(R.drawable.ic_check_ally, composer, 0)
        val checkTint: p0.q_2 = p0.D_2.a(tintFactory, if (isItemClickable) AppColors.Black else AppColors.White)
        Xb.c_2.f(
            checkIcon, "accept friend request", boxScope.a(baseModifier, center), null, null, 0.0f, checkTint,
            composer, 56, 56,
        )
        N3.m_2.u(composer, true, true, false)
    } else {
        // REJECTED_FRIEND_REQUEST opens a group under its own key but draws nothing in it, so
        // those rows have no action.
        if (NotificationStatus.fromValue(status) == rejected) {
            composer.b0(1273208524)
        } else {
            composer.b0(1273397934)
            // The label depends on the enum's ordinal, not its name. Positions 0 to 3 give
            // Pending, Accept, Chat and Add Friend, positions 4 to 6 give an empty label, and any
            // higher position throws Xf.q_2. Reordering or adding NotificationStatus constants
            // therefore changes which status gets which label.
            val label = when (NotificationStatus.fromValue(status).ordinal) {
                0 -> "Pending"
                1 -> "Accept"
                2 -> "Chat"
                3 -> "Add Friend"
                4, 5, 6 -> ""
                else -> throw Xf.q_2()
            }
            val buttonHeight = 36f
            val buttonWidth = 83f
            val cornerRadius = 12f
            val paddedModifier = androidx.compose.foundation.layout.a_2.q(baseModifier, 4f, 0.0f, 0.0f, 0.0f, 14)
            // REQUEST_SENT passes 0.6f to Xd.k_2.n around the button modifier; every other status
            // in this branch passes 1.0f.
            val buttonModifier = Xd.k_2.n(
                S0_2.d(i0.b_2.l, paddedModifier),
                if (NotificationStatus.fromValue(status) == NotificationStatus.REQUEST_SENT) 0.6f else 1.0f,
            )
            val borderColor = if (isItemClickable) AppColors.DarkBorder else AppColors.LightBorder
            val backgroundColor: Long
            // FRIENDS gets a LightOutline background and Black content. Other statuses use
            // p0.C_2.j as the background and field a of the current colors for the content.
            if (NotificationStatus.fromValue(status) == friends) {
                backgroundColor = AppColors.LightOutline
            } else {
                backgroundColor = p0.C_2.j
            }
            val colorsLocal: G1_2 = b0_2.a
            val textColor = (composer.l(colorsLocal) as Z_2).a
            composer.b0(-651606682)
            val contentColor = if (NotificationStatus.fromValue(status) == friends) {
                AppColors.Black
            } else {
                (composer.l(colorsLocal) as Z_2).a
            }
            composer.s(false)
            val outlineColor = if (isItemClickable) AppColors.DarkBorder else AppColors.LightBorder
            roundedTextButton(
                label, AppTypography.bodyMedium, buttonHeight, buttonWidth, cornerRadius, 0.0f, 0.0f, false, false,
                backgroundColor, textColor, contentColor, outlineColor, borderColor, 0L, buttonModifier, false, null,
                0, false, NotificationAction(notificationDto, clickOnAction, 2), composer, 100691328, 1572864, 0,
                934112,
            )
        }
        composer.s(false)
    }
    composer.s(true)
    // The scope here comes from composer.w(). The stored ItemRestart has 3 as its last argument,
    // while the other ItemRestart uses in this file pass 0, 14 and 15.
    val scope: L0_2? = composer.w()
    if (scope != null) {
        scope.d = ItemRestart(notificationDto, isItemClickable, clickOnAction, changed, 3)
    }
}

/**
 * Draws a message's Giphy attachment as a sized, clickable image with a Giphy label drawable over
 * it. It takes the first attachment that y_2.F accepts, and titleLink or else ogUrl as the url.
 * error() throws IllegalStateException when either is missing. The size comes from the map under
 * giphyInfoType.u in the attachment's giphy extra data, passed to z with theme limits and
 * giphySizingMode. The long-click callback n_2 holds attachmentState.b and the message. The click
 * callback Ee.d_2 holds onImageClicked, the context and the url.
 */
fun giphyAttachment(
    attachmentState: Sc.b_2,
    modifier: i0.r_2,
    giphyInfoType: Ye.d_2,
    giphySizingMode: Ye.e_2,
    contentScale: F0.r_2,
    onImageClicked: (Any?, Any?) -> Unit,
    composer: W.r_2,
    changed: Int,
) {
    composer.d0(-554113083)
    // Each argument has its own bit group in changed. When the caller leaves a group at 0, the
    // composer is asked, and the low or high value of that group is ORed in. With changed = 0 and
    // every check false, dirty = 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898, which is exactly the
    // value the skip test below compares against.
    var dirty = if ((changed and 6) == 0) (if (composer.g(attachmentState)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(giphyInfoType)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(giphySizingMode)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(contentScale)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.i(onImageClicked)) 131072 else 65536)
    }
    // Drawing is skipped only when the masked flags equal 74898 and composer.G() is true; then
    // only composer.V() runs. If attachmentState reports a change, its group holds 4 instead of 2,
    // the sum becomes 74900 and everything is drawn. The mask 0x12493 also covers bit 0, so a
    // changed value with bit 0 set never skips.
    if ((dirty and 0x12493) != 74898 || !composer.G()) {
        val empty = W.n_2.a
        val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
        val message: Message = attachmentState.a
        // A message without an accepted attachment throws IllegalStateException while drawing, and
        // nothing in this function catches it.
        val attachment = message.attachments.firstOrNull { y_2.F(it) }
            ?: error("Missing Giphy attachment.")

        // titleLink takes precedence over ogUrl. When both are null, the same kind of exception is
        // thrown.
        val url = attachment.titleLink ?: attachment.ogUrl ?: error("Missing preview URL.")

        val density = composer.l(I0.S0_2.f) as d1.c_2
        // Missing giphy data, giphy data that is not a map, or no map under giphyInfoType.u leaves
        // giphyInfo null. That null is still passed to z and to the image model below.
        val giphyData = attachment.extraData["giphy"] as? Map<*, *>
        val typeData = giphyData?.get(giphyInfoType.u) as? Map<*, *>
        val giphyInfo: Ye.c_2?
        if (typeData != null) {
            // Inside the map, url defaults to an empty string. Width and height default to 200
            // times the system display density, truncated by toInt, so a density of 2.75 gives
            // 550. A blank width or height keeps that default. A non-blank value must be a String
            // holding an integer: other text makes parseInt throw NumberFormatException, and a
            // value that is not text makes the casts throw ClassCastException.
            val giphyUrl = typeData["url"] as String? ?: ""
            val defaultSize = 200f
            var width = (Resources.getSystem().displayMetrics.density * defaultSize).toInt()
            val widthText = typeData["width"] as CharSequence?
            if (widthText != null && !widthText.isBlank()) {
                val widthValue = typeData["width"] as String?
                if (widthValue != null) {
                    width = Integer.parseInt(widthValue)
                }
            }
            // Both defaults use the density from Resources.getSystem(), while z below receives the
            // density read from the composer, so the two sources can disagree.
            var height = (defaultSize * Resources.getSystem().displayMetrics.density).toInt()
            val heightText = typeData["height"] as CharSequence?
            if (heightText != null && !heightText.isBlank()) {
                val heightValue = typeData["height"] as String?
                if (heightValue != null) {
                    height = Integer.parseInt(heightValue)
                }
            }
            giphyInfo = Ye.c_2(giphyUrl, width, height)
        } else {
            giphyInfo = null
        }
        val dimensLocal: W.P_2 = vd.f_2.b
        val maxWidth = (composer.l(dimensLocal) as theme.C_2).T
        val maxHeight = (composer.l(dimensLocal) as theme.C_2).U
        val minWidth = (composer.l(dimensLocal) as theme.C_2).h
        val minHeight = (composer.l(dimensLocal) as theme.C_2).i
        // The size state is rebuilt only when composer.g(giphyInfo) reports a change. The theme
        // limits, density and giphySizingMode are read on every call but are not part of this
        // check, so a change in only those keeps the stored size.
        composer.c0(88693471)
        val infoChanged = composer.g(giphyInfo)
        var cachedSize = composer.Q()
        if (infoChanged || cachedSize === empty) {
            cachedSize = W.y_2.u(z(giphyInfo, density, maxWidth, maxHeight, giphySizingMode, minWidth, minHeight))
            composer.l0(cachedSize)
        }
        val sizeState = cachedSize as F1_2
        composer.s(false)
        // The a field of the stored d1.k_2 is passed through d1.k_2.b and d1.k_2.a as the two size
        // arguments of c_2.q. The result is then clipped through Xf.x_2.p with shape e from the
        // theme local vd.f_2.d.
        val packedSize = (sizeState.value as d1.k_2).a
        val sizedModifier = Xf.x_2.p(
            androidx.compose.foundation.layout.c_2.q(modifier, d1.k_2.b(packedSize), d1.k_2.a(packedSize)),
            (composer.l(vd.f_2.d) as theme.F_2).e,
        )
        composer.c0(88740730)
        // The interaction source is created by qf.j_2.h only when the slot holds the marker, and
        // it is never rebuilt after that.
        val cachedSource = composer.Q()
        val interactionSource = (if (cachedSource === empty) qf.j_2.h(composer) else cachedSource) as A.l_2
        composer.s(false)
        composer.c0(88746191)
        val onLongItemClick = attachmentState.b
        // The n_2 long-click callback is rebuilt when either attachmentState.b or the message
        // reports a change.
        val longClickChanged = composer.g(onLongItemClick) or composer.g(message)
        var cachedLongClick = composer.Q()
        if (longClickChanged || cachedLongClick === empty) {
            cachedLongClick = n_2(onLongItemClick, message, 2)
            composer.l0(cachedLongClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onLongClick = cachedLongClick as () -> Unit
        composer.s(false)
        composer.c0(88742907)
        // The click callback is rebuilt when the onImageClicked group of dirty equals 131072,
        // which happens when the caller marked it that way or composer.i(onImageClicked) reported
        // a change. A change in context or url also rebuilds it.
        val clickChanged = ((dirty and 0x70000) == 131072) or composer.i(context) or composer.g(url)
        var cachedClick = composer.Q()
        if (clickChanged || cachedClick === empty) {
            cachedClick = Ee.d_2(onImageClicked, context, url, 6)
            composer.l0(cachedClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = cachedClick as () -> Unit
        composer.s(false)
        val clickableModifier = androidx.compose.foundation.a_2.g(
            sizedModifier, interactionSource, null, onLongClick, onClick, 188
        )
        composer.c0(733328855)
        val boxMeasurePolicy: B.y_2 = B.v_2.f(i0.b_2.b, false, composer, 0)
        composer.c0(-1323940314)
        val compositeKey = composer.P
        val locals: E0 = composer.n()
        val constructor = H0.k_2.b
        val skippableUpdate: e0.a_2 = v0_2.h(clickableModifier)
        if (composer.a !is W.f_2) {
            W.y_2.x()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.o0()
        }
        W.y_2.H(composer, boxMeasurePolicy, H0.k_2.f)
        W.y_2.H(composer, locals, H0.k_2.e)
        val setKeyHash = H0.k_2.g
        if (composer.O || composer.Q() != compositeKey) {
            qf.j_2.r(compositeKey, composer, compositeKey, setKeyHash)
        }
        N3.m_2.t(0, skippableUpdate, c1_2(composer), composer, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val baseModifier = i0.o_2.c
        val imageModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
        val imageLoader: N7.b_2 = Fb.a_2.I(j_2.b, composer)
        val imageOptions = K7.r_2(contentScale = contentScale)
        composer.c0(-696866876)
        // The image model Ad.B_2, built with giphyInfo and 24, is rebuilt when
        // composer.i(giphyInfo) reports a change. The size state above uses composer.g for the
        // same value.
        val infoInstanceChanged = composer.i(giphyInfo)
        var cachedModel = composer.Q()
        if (infoInstanceChanged || cachedModel === empty) {
            cachedModel = Ad.B_2(giphyInfo, 24)
            composer.l0(cachedModel)
        }
        @Suppress("UNCHECKED_CAST")
        val imageModel = cachedModel as () -> Any?
        composer.s(false)
        Xh.r_2.l(imageModel, imageModifier, imageLoader, null, imageOptions, null, null, null, null, null, composer, 48, 1000)
        val labelModifier = androidx.compose.foundation.layout.c_2.w(
            androidx.compose.foundation.layout.c_2.t(
                androidx.compose.foundation.layout.a_2.m(boxScope.a(baseModifier, i0.b_2.h), 8f),
                64f,
            )
        )
        val giphyLabel: u0.c_2 = Yi.h_2.O(R.drawable.stream_compose_giphy_label, composer, 0)
        Xb.c_2.f(giphyLabel, null, labelModifier, null, F0.q_2.d, 0.0f, null, composer, 24624, 104)
        N3.m_2.v(composer, false, true, false, false)
    } else {
        composer.V()
    }
    val scope: L0_2? = composer.w()
    if (scope != null) {
        // The stored K7.e_2 holds all six arguments, the original changed and 2. It is stored both
        // after drawing and after skipping.
        scope.d = K7.e_2(
            attachmentState, modifier, giphyInfoType, giphySizingMode, contentScale, onImageClicked, changed, 2
        )
    }
}

/**
 * Draws one tag chip whose text is peldaBexDto.name. The border is DarkBorder when isDarkMode is
 * true and LightBorder otherwise. The container and text colors are fields j and a of the current
 * colors, in the chip style. Clicks go through a ClickAction built with 17 around onClick.
 */
fun peldaBex(
    peldaBexDto: PeldaBexDto,
    isDarkMode: Boolean,
    onClick: () -> Unit,
    composer: W.r_2,
    changed: Int,
) {
    composer.d0(1211845045)
    val name = peldaBexDto.name.toString()
    val colorsLocal: G1_2 = b0_2.a
    val textColor = (composer.l(colorsLocal) as Z_2).a
    val borderColor = if (isDarkMode) AppColors.DarkBorder else AppColors.LightBorder
    val containerColor = (composer.l(colorsLocal) as Z_2).j
    val style: c0_2 = AppTypography.chip
    composer.b0(-1610954330)
    // Rebuild test for the click wrapper on the 0x380 bits of changed. 0x100 forces a new
    // ClickAction, because 0x100 and 0x180 equals 256. 0 leaves the choice to composer.g(onClick),
    // because 0 xor 0x180 = 384 is above 256. 0x80 keeps the stored wrapper, because 0x80 xor
    // 0x180 = 256 is not above 256 and 0x80 and 0x180 is not 256.
    val clickChanged = (((changed and 0x380) xor 0x180) > 256 && composer.g(onClick)) || (changed and 0x180) == 256
    var cachedClick = composer.Q()
    if (clickChanged || cachedClick === W.n_2.a) {
        cachedClick = ClickAction(17, onClick)
        composer.l0(cachedClick)
    }
    @Suppress("UNCHECKED_CAST")
    val onChipClick = cachedClick as () -> Unit
    composer.s(false)
    of.c_2.r(
        null, name, 0.0f, onChipClick, null, null, false, null, null, style, containerColor, textColor, null, null,
        borderColor, 0.0f, composer, 0, 0, 45557,
    )
    val scope: L0_2? = composer.w()
    if (scope != null) {
        scope.d = ItemRestart(peldaBexDto, isDarkMode, onClick, changed, 14)
    }
}

/**
 * Draws a padded column with the edit_profile_title_health title, colored by field f of the
 * current colors, and a full-width flow of the tags under it. The tag content is an
 * EditHealthTagsContent holding 0, the list and showAll. showAll is not read here; it is only
 * passed on to that content and to the stored EditHealthTagsRestart.
 */
fun editHealthTags(
    listOfPeldaBexDto: List<PeldaBexDto>,
    showAll: Boolean,
    composer: W.r_2,
    changed: Int,
) {
    composer.d0(2077106358)
    val baseModifier = i0.o_2.c
    val horizontalPadding = 18f
    val topPadding = 12f
    val columnModifier = androidx.compose.foundation.layout.a_2.q(
        baseModifier, horizontalPadding, topPadding, horizontalPadding, 0.0f, 8
    )
    val columnMeasurePolicy = B.D_2.a(B.o_2.c, i0.b_2.n, composer, 0)
    val columnKey = composer.P
    val columnLocals: E0 = composer.n()
    val columnMaterialized = i0.t_2.d(composer, columnModifier)
    val constructor = H0.k_2.b
    if (composer.a !is W.f_2) {
        W.y_2.x()
        throw NullPointerException()
    }
    composer.f0()
    if (composer.O) {
        composer.m(constructor)
    } else {
        composer.o0()
    }
    W.y_2.H(composer, columnMeasurePolicy, H0.k_2.f)
    W.y_2.H(composer, columnLocals, H0.k_2.e)
    val setKeyHash = H0.k_2.g
    if (composer.O || composer.Q() != columnKey) {
        qf.j_2.r(columnKey, composer, columnKey, setKeyHash)
    }
    W.y_2.H(composer, columnMaterialized, H0.k_2.d)
    val title = h6.d_2.R(R.string.edit_profile_title_health, composer)
    val style: c0_2 = AppTypography.bodyMedium
    u4_2.b(
        title, null, (composer.l(b0_2.a) as Z_2).f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        style, composer, 0, 0, 65530,
    )
    val flowModifier = androidx.compose.foundation.layout.a_2.q(
        androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f), 0.0f, topPadding, 0.0f, 0.0f, 13
    )
    val itemSpacing = 3f
    val verticalSpacing = B.o_2.g(itemSpacing)
    val horizontalSpacing = B.o_2.g(itemSpacing)
    B.g_2.b(
        listOfPeldaBexDto.size, flowModifier, horizontalSpacing, verticalSpacing, 0, 0, null,
        e0.b_2.d(460100149, composer, EditHealthTagsContent(0, listOfPeldaBexDto, showAll)),
        composer, 12586416, 112,
    )
    composer.s(true)
    val scope: L0_2? = composer.w()
    if (scope != null) {
        scope.d = EditHealthTagsRestart(listOfPeldaBexDto, showAll, changed, 0)
    }
}

/**
 * Draws a full-size column whose background is Black when isSmallScreenSize is true and
 * LightBackground otherwise. The column holds the ice breakers header and a B.g_2.c spacer. After
 * those it shows y_2.f while state.isLoading is true, and otherwise a full-width y_2.h list whose
 * items come from IceBreakersListContent with state, onItemClick and isSmallScreenSize.
 */
fun healthScreen(
    isSmallScreenSize: Boolean,
    state: IceBreakersState,
    onSideEffect: Z2.a_2,
    onItemClick: NodeCallback,
    composer: W.r_2,
    changed: Int,
) {
    composer.d0(-686421674)
    val baseModifier = i0.o_2.c
    val screenModifier = androidx.compose.foundation.a_2.b(
        androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f),
        if (isSmallScreenSize) AppColors.Black else AppColors.LightBackground,
        u0_2.a,
    )
    val columnMeasurePolicy = B.D_2.a(B.o_2.c, i0.b_2.n, composer, 0)
    val columnKey = composer.P
    val columnLocals: E0 = composer.n()
    val columnMaterialized = i0.t_2.d(composer, screenModifier)
    val constructor = H0.k_2.b
    if (composer.a !is W.f_2) {
        W.y_2.x()
        throw NullPointerException()
    }
    composer.f0()
    if (composer.O) {
        composer.m(constructor)
    } else {
        composer.o0()
    }
    W.y_2.H(composer, columnMeasurePolicy, H0.k_2.f)
    W.y_2.H(composer, columnLocals, H0.k_2.e)
    val setKeyHash = H0.k_2.g
    if (composer.O || composer.Q() != columnKey) {
        qf.j_2.r(columnKey, composer, columnKey, setKeyHash)
    }
    W.y_2.H(composer, columnMaterialized, H0.k_2.d)
    // The header flags are built from this function's changed. The low group is copied as is, the
    // 0x380 bits move down by three into 0x70, and 0x40 is always set. For example, changed =
    // 0x104 gives 0x4 or 0x40 or 0x20 = 0x64. Because 0x40 lies inside the header's 0x70 group,
    // that group is never 0 on this path, so composer.g(uiEvent) is never called when the header
    // is drawn from here.
    iceBreakersHeader(
        (changed and 0xe) or 0x40 or ((changed shr 3) and 0x70), composer, onSideEffect, isSmallScreenSize
    )
    B.g_2.c(composer, androidx.compose.foundation.layout.c_2.t(baseModifier, 12f))
    if (state.isLoading) {
        composer.b0(1599434323)
        y_2.f(0, composer)
    } else {
        composer.b0(1599494308)
        y_2.h(
            androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f), null, null, false, null, null, null, false,
            IceBreakersListContent(0, state, onItemClick, isSmallScreenSize), composer, 6, 254,
        )
    }
    composer.s(false)
    composer.s(true)
    val scope: L0_2? = composer.w()
    if (scope != null) {
        scope.d = IceBreakersScreenRestart(isSmallScreenSize, state, onSideEffect, onItemClick, changed, 0)
    }
}

/**
 * Draws the header row. It holds a back icon in a clickable area built from sideWidth and
 * headerHeight, whose click is a BackClickAction over uiEvent. Next comes the Ice breakers title,
 * weighted to fill the remaining width. Last is a call to qf.j_2.w that receives the same
 * sideWidth. isSmallScreenSize tints the back icon White when true and Black otherwise.
 */
fun iceBreakersHeader(
    changed: Int,
    composer: W.r_2,
    uiEvent: Z2.a_2,
    isSmallScreenSize: Boolean,
) {
    composer.d0(2064827148)
    val dirty = if ((changed and 0xe) == 0) (if (composer.h(isSmallScreenSize)) 4 else 2) or changed else changed
    val dirtyWithEvent = if ((changed and 0x70) == 0) dirty or (if (composer.g(uiEvent)) 32 else 16) else dirty
    // Skip test: when both groups come from the composer as unchanged, 2 + 16 = 18. The mask 0x5b
    // keeps those bits plus bits 0, 3 and 6. The call from healthScreen always sets 0x40, so the
    // masked value there is never 18 and the header is always drawn.
    if ((dirtyWithEvent and 0x5b) == 18 && composer.G()) {
        composer.V()
    } else {
        val baseModifier = i0.o_2.c
        val fullWidth = androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f)
        val horizontalPadding = 18f
        val paddedModifier = androidx.compose.foundation.layout.a_2.p(
            fullWidth, horizontalPadding, 44f, horizontalPadding, 8f
        )
        val headerHeight = 43f
        val rowModifier = androidx.compose.foundation.layout.c_2.b(paddedModifier, 0.0f, headerHeight, 1)
        val spaceBetween: B.i = B.o_2.g
        val rowMeasurePolicy: k1_2 = i1_2.a(spaceBetween, i0.b_2.l, composer, 54)
        val rowKey = composer.P
        val rowLocals: E0 = composer.n()
        val rowMaterialized = i0.t_2.d(composer, rowModifier)
        val constructor = H0.k_2.b
        if (composer.a !is W.f_2) {
            W.y_2.x()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.o0()
        }
        W.y_2.H(composer, rowMeasurePolicy, H0.k_2.f)
        W.y_2.H(composer, rowLocals, H0.k_2.e)
        val setKeyHash = H0.k_2.g
        if (composer.O || composer.Q() != rowKey) {
            qf.j_2.r(rowKey, composer, rowKey, setKeyHash)
        }
        W.y_2.H(composer, rowMaterialized, H0.k_2.d)
        val backIcon: u0.c_2 = Yi.h_2.O(R.drawable.ic_setting_screen_back_button, composer, 0)
        val backTint: p0.q_2 = p0.D_2.a(p0.E_2.b, if (isSmallScreenSize) AppColors.White else AppColors.Black)
        val sideWidth = 80f
        Xb.c_2.f(
            backIcon, "Back Press",
            androidx.compose.foundation.a_2.f(
                androidx.compose.foundation.layout.c_2.q(baseModifier, sideWidth, headerHeight), false, null,
                BackClickAction(uiEvent, 0), 7,
            ),
            null, null, 0.0f, backTint, composer, 56, 56,
        )
        val titleStyle: c0_2 = AppTypography.title
        val titleColor = (composer.l(b0_2.a) as Z_2).a
        if (!(1.0f > 0.0)) {
            val message = com.google.android.gms.internal.measurement.c0_2.j(
                "invalid weight ", 1.0f, "; must be greater than zero"
            )
            throw IllegalArgumentException(message.toString())
        }
        u4_2.b(
            "Ice breakers",
            androidx.compose.foundation.layout.c_2.x(
                LayoutWeightElement(rg.o_2.d(1.0f, Float.MAX_VALUE), true), i0.b_2.f, 2
            ),
            titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6,
            0, 65528,
        )
        qf.j_2.w(baseModifier, sideWidth, composer, true)
    }
    val scope: L0_2? = composer.w()
    if (scope != null) {
        scope.d = IceBreakersHeaderRestart(isSmallScreenSize, uiEvent, changed, 0)
    }
}

/**
 * Draws one ice breaker as a full-width box with 18 of horizontal padding, holding the dto's text,
 * or an empty string when text is null. isOdd picks DarkBorder or LightOutline for the 1-wide
 * border. The border shape is field c of the value read from h3_2.a. A click goes through
 * IceBreakerClickAction with onItemClick and the dto.
 */
fun iceBreakerItem(
    isOdd: Boolean,
    iceBreakersDto: IceBreakersDto,
    onItemClick: (IceBreakersDto) -> Unit,
    composer: W.r_2,
    changed: Int,
) {
    composer.d0(822399639)
    val baseModifier = i0.o_2.c
    val columnModifier = androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f)
    val columnMeasurePolicy = B.D_2.a(B.o_2.c, i0.b_2.n, composer, 0)
    val columnKey = composer.P
    val columnLocals: E0 = composer.n()
    val columnMaterialized = i0.t_2.d(composer, columnModifier)
    val constructor = H0.k_2.b
    val hasApplier = composer.a is W.f_2
    if (!hasApplier) {
        W.y_2.x()
        throw NullPointerException()
    }
    composer.f0()
    if (composer.O) {
        composer.m(constructor)
    } else {
        composer.o0()
    }
    val setMeasurePolicy = H0.k_2.f
    W.y_2.H(composer, columnMeasurePolicy, setMeasurePolicy)
    val setLocals = H0.k_2.e
    W.y_2.H(composer, columnLocals, setLocals)
    val setKeyHash = H0.k_2.g
    if (composer.O || composer.Q() != columnKey) {
        qf.j_2.r(columnKey, composer, columnKey, setKeyHash)
    }
    val setModifier = H0.k_2.d
    W.y_2.H(composer, columnMaterialized, setModifier)
    val fullWidth = androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f)
    val sizedModifier = androidx.compose.foundation.layout.c_2.b(fullWidth, 0.0f, 53f, 1)
    val horizontalPadding = 18f
    val paddedModifier = androidx.compose.foundation.layout.a_2.q(
        sizedModifier, horizontalPadding, 0.0f, horizontalPadding, 6f, 2
    )
    val borderWidth = 1f
    val boxModifier = androidx.compose.foundation.a_2.f(
        Xh.r_2.o(
            paddedModifier,
            borderWidth,
            if (isOdd) AppColors.DarkBorder else AppColors.LightOutline,
            (composer.l(h3_2.a) as g3_2).c,
        ),
        false, null, IceBreakerClickAction(onItemClick, 0, iceBreakersDto), 7,
    )
    val boxMeasurePolicy: V_2 = B.v_2.e(i0.b_2.e, false)
    val boxKey = composer.P
    val boxLocals: E0 = composer.n()
    val boxMaterialized = i0.t_2.d(composer, boxModifier)
    if (!hasApplier) {
        W.y_2.x()
        throw NullPointerException()
    }
    composer.f0()
    if (composer.O) {
        composer.m(constructor)
    } else {
        composer.o0()
    }
    W.y_2.H(composer, boxMeasurePolicy, setMeasurePolicy)
    W.y_2.H(composer, boxLocals, setLocals)
    if (composer.O || composer.Q() != boxKey) {
        qf.j_2.r(boxKey, composer, boxKey, setKeyHash)
    }
    W.y_2.H(composer, boxMaterialized, setModifier)
    val title =
        iceBreakersDto.text ?: ""
    val style: c0_2 = AppTypography.bodyRegular
    val textColor = (composer.l(b0_2.a) as Z_2).a
    val textPadding = 12f
    u4_2.b(
        title, androidx.compose.foundation.layout.a_2.q(baseModifier, textPadding, 0.0f, textPadding, 0.0f, 10),
        textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528,
    )
    val scope: L0_2? = N3.m_2.e(composer, true, true)
    if (scope != null) {
        scope.d = ItemRestart(isOdd, iceBreakersDto, onItemClick, changed, 0)
    }
}

/**
 * Lays out a lazy list driven by listState. It builds an item provider from content, a semantics
 * state, a measure policy and a beyond-bounds state, keeps each in the composer between calls, and
 * hands them to E.V_2.a. Bits 0x100, 0x200, 0x400 and 0x800 of defaults replace
 * overlayHeaderContent, onClickHeader, onBackPressed and horizontalArrangement with null.
 * showOverlayHeader selects Vertical orientation, otherwise Horizontal. buttonBackgroundColor is
 * carried as beyondBoundsItemCount: it becomes 0 once the list is drawn and passes through
 * unchanged only when drawing is skipped.
 */
fun attachmentLazyList(
    modifier: i0.r_2,
    listState: C.L_2,
    contentScale: d1_2,
    isFullscreenContent: Boolean,
    showOverlayHeader: Boolean,
    overlayHeaderColor: y.Y_2,
    gradientHeader: Boolean,
    buttonBackgroundColor: Int,
    overlayHeaderContent: i0.c_2?,
    onClickHeader: B.l_2?,
    onBackPressed: i0.d_2?,
    horizontalArrangement: B.j_2?,
    content: (Any?) -> Unit,
    composer: W.r_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    composer.d0(620764179)
    var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(listState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(contentScale)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(isFullscreenContent)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(showOverlayHeader)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.g(overlayHeaderColor)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.h(gradientHeader)) 1048576 else 524288)
    }
    // 0xc00000 is set on every call without asking the composer. With bit 0x100 of defaults set,
    // the value is recomputed from dirty using 0x6c00000, which contains those same bits.
    var dirtyAll = dirty or 0xc00000
    val defaultHeaderContent = defaults and 0x100
    if (defaultHeaderContent != 0) {
        dirtyAll = dirty or 0x6c00000
    } else if ((changed and 0x6000000) == 0) {
        dirtyAll = dirtyAll or (if (composer.g(overlayHeaderContent)) 67108864 else 33554432)
    }
    val defaultClickHeader = defaults and 0x200
    if (defaultClickHeader != 0) {
        dirtyAll = dirtyAll or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirtyAll = dirtyAll or (if (composer.g(onClickHeader)) 536870912 else 268435456)
    }
    val defaultBackPressed = defaults and 0x400
    var dirty1 = if (defaultBackPressed != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composer.g(onBackPressed)) 4 else 2)
    } else {
        changed1
    }
    val defaultArrangement = defaults and 0x800
    if (defaultArrangement != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.g(horizontalArrangement)) 32 else 16)
    }
    val dirtyContent = if ((changed1 and 0x180) == 0) dirty1 or (if (composer.i(content)) 256 else 128) else dirty1
    var beyondBoundsItemCount = buttonBackgroundColor
    var headerContentOut: i0.c_2?
    var clickHeaderOut: B.l_2?
    var backPressedOut: i0.d_2?
    var arrangementOut: B.j_2?
    if ((dirtyAll and 0x12492493) == 306783378 && (dirtyContent and 0x93) == 146 && composer.G()) {
        // Skipping needs both flag words to show every checked argument as unchanged and
        // composer.G() to be true. In that case the stored C.r_2 receives the raw nullable
        // arguments, not values with defaults applied.
        composer.V()
        headerContentOut = overlayHeaderContent
        clickHeaderOut = onClickHeader
        backPressedOut = onBackPressed
        arrangementOut = horizontalArrangement
    } else {
        var arrangement: B.j_2? = null
        val headerContent: i0.c_2? = if (defaultHeaderContent != 0) null else overlayHeaderContent
        val clickHeader: B.l_2? = if (defaultClickHeader != 0) null else onClickHeader
        val backPressed: i0.d_2? = if (defaultBackPressed != 0) null else onBackPressed
        // arrangement starts as null and takes horizontalArrangement only when bit 0x800 of
        // defaults is clear.
        if (defaultArrangement == 0) {
            arrangement = horizontalArrangement
        }
        val stateFlags = (dirtyAll shr 3) and 0xe
        val providerFlags = stateFlags or ((dirtyContent shr 3) and 0x70)
        val latestContent: o0_2 = W.y_2.F(content, composer)
        // The provider is rebuilt based only on listState, whose dirtyAll bits are shifted down by
        // three. A group of 0x20 becomes 4, and 4 and 6 equals 4, so it is rebuilt. A group of
        // 0x10 becomes 2: 2 xor 6 = 4 is not above 4, and 2 and 6 is not 4, so it is kept. content
        // is not part of this test.
        val providerChanged = (((providerFlags and 0xe) xor 6) > 4 && composer.g(listState)) ||
            (providerFlags and 6) == 4
        var cachedProvider = composer.Q()
        val empty = W.n_2.a
        if (providerChanged || cachedProvider === empty) {
            val intervalContent = C.c_2()
            val policy = g0_2.x
            val latestIntervals = W.y_2.t(policy, C.p_2(latestContent, 0))
            val providerState = W.y_2.t(policy, C.q_2(latestIntervals, listState, intervalContent, 0))
            cachedProvider = C.o_2(providerState, 0)
            composer.l0(cachedProvider)
        }
        val itemProvider = cachedProvider as sg.u_2
        val semanticsFlags = stateFlags or ((dirtyAll shr 9) and 0x70)
        val semanticsStateChanged = (((semanticsFlags and 0xe) xor 6) > 4 && composer.g(listState)) ||
            (semanticsFlags and 6) == 4
        // The semantics state is rebuilt by the same test on listState, or on showOverlayHeader,
        // whose bits reach group 0x70 after dirtyAll is shifted right by nine. For example, 0x4000
        // becomes 0x20 = 32, and 32 forces a rebuild.
        val semanticsChanged = ((((semanticsFlags and 0x70) xor 0x30) > 32 && composer.h(showOverlayHeader)) ||
            (semanticsFlags and 0x30) == 32) or semanticsStateChanged
        var cachedSemantics = composer.Q()
        if (semanticsChanged || cachedSemantics === empty) {
            cachedSemantics = C.d_2(listState, showOverlayHeader)
            composer.l0(cachedSemantics)
        }
        val semanticState = cachedSemantics as E.u0_2
        val cachedScope = composer.Q()
        // The coroutine scope is built with qf.j_2.j from W.S_2.i(composer) only when the slot
        // holds the marker. Its field u is what the measure policy receives.
        val coroutineScope = (
            (if (cachedScope === empty) qf.j_2.j(W.S_2.i(composer), composer) else cachedScope) as W.D_2
            ).u
        val graphicsContext = composer.l(I0.S0_2.e) as p0.V_2
        // stickyEnabled is the negation of the Boolean local I0.S0_2.t. It and graphicsContext are
        // checked on every call, and a change in either one builds a new measure policy.
        val stickyEnabled = !(composer.l(I0.S0_2.t) as Boolean)
        val shiftedFlags = dirtyAll shr 6
        val contentFlags = dirtyContent shl 21
        // policyFlags repacks bits from both flag words. It keeps the dirtyAll bits below 0x10000,
        // takes groups 0x70000 and 0x380000 from dirtyAll shifted right by six, fills 0x1c00000
        // and 0xe000000 from dirtyContent shifted left by 21, and keeps dirtyAll's group
        // 0x70000000.
        val policyFlags = (dirtyAll and 0xfff0) or (shiftedFlags and 0x70000) or (shiftedFlags and 0x380000) or
            (contentFlags and 0x1c00000) or (contentFlags and 0xe000000) or (dirtyAll and 0x70000000)
        val reverseFlags = dirtyAll and 0x1c00
        val paramsChanged =
            ((((policyFlags and 0x70) xor 0x30) > 32 && composer.g(listState)) || (policyFlags and 0x30) == 32) or
                ((((policyFlags and 0x380) xor 0x180) > 256 && composer.g(contentScale)) ||
                    (policyFlags and 0x180) == 256) or
                ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.h(isFullscreenContent)) ||
                    (policyFlags and 0xc00) == 2048) or
                ((((policyFlags and 0xe000) xor 0x6000) > 16384 && composer.h(showOverlayHeader)) ||
                    (policyFlags and 0x6000) == 16384) or
                ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.g(headerContent)) ||
                    (policyFlags and 0x180000) == 1048576) or
                ((((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && composer.g(backPressed)) ||
                    (policyFlags and 0xc00000) == 8388608) or
                ((((policyFlags and 0xe000000) xor 0x6000000) > 67108864 && composer.g(arrangement)) ||
                    (policyFlags and 0x6000000) == 67108864)
        val clickHeaderChanged: Boolean
        // clickHeaderChanged is true when group 0x70000000 of policyFlags equals 0x20000000. It is
        // also true when that group xor 0x30000000 is above 0x20000000 and composer.g(clickHeader)
        // reports a change. With bit 0x200 of defaults set, the group holds 0x30000000, so the xor
        // is 0 and the group is not 0x20000000. A defaulted clickHeader therefore never forces a
        // new policy.
        if (((((policyFlags and 0x70000000) xor 0x30000000) <= 536870912) || !composer.g(clickHeader)) &&
            (policyFlags and 0x30000000) != 536870912
        ) {
            clickHeaderChanged = false
        } else {
            clickHeaderChanged = true
        }
        val policyChanged = paramsChanged or clickHeaderChanged or composer.g(graphicsContext) or
            composer.h(stickyEnabled)
        var cachedPolicy = composer.Q()
        // When no rebuild is needed, the stored measure policy is kept. Both branches copy the
        // resolved values into the *Out variables read by the stored C.r_2, so the order of these
        // assignments makes no difference.
        if (!policyChanged && cachedPolicy !== empty) {
            backPressedOut = backPressed
            arrangementOut = arrangement
            headerContentOut = headerContent
            clickHeaderOut = clickHeader
        } else {
            clickHeaderOut = clickHeader
            arrangementOut = arrangement
            headerContentOut = headerContent
            backPressedOut = backPressed
            val measurePolicy = C.u_2(
                listState, showOverlayHeader, contentScale, isFullscreenContent, itemProvider, clickHeader,
                arrangement, stickyEnabled, 0, coroutineScope, graphicsContext, headerContent, backPressed,
            )
            composer.l0(measurePolicy)
            cachedPolicy = measurePolicy
        }
        @Suppress("UNCHECKED_CAST")
        val measurePolicy = cachedPolicy as (Any?, Any?) -> Any?
        val orientation = if (showOverlayHeader) y.c0_2.Vertical else y.c0_2.Horizontal
        // The layout modifier chains modifier with listState.l and listState.m before passing it
        // to c_2.a with the provider, the semantics state, orientation, gradientHeader and
        // isFullscreenContent.
        val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
            modifier.n(listState.l).n(listState.m), itemProvider, semanticState, orientation, gradientHeader,
            isFullscreenContent,
        )
        val beyondBoundsFlags = stateFlags or ((dirtyAll shr 18) and 0x70)
        // The beyond-bounds state C.f_2(listState, 0) is rebuilt by the usual test on listState.
        // It is also rebuilt when composer.e(0) reports a change while group 0x70 of
        // beyondBoundsFlags, taken from dirtyAll shifted right by 18, is above 32 after xor with
        // 0x30.
        val beyondBoundsChanged = ((((beyondBoundsFlags and 0xe) xor 6) > 4 && composer.g(listState)) ||
            (beyondBoundsFlags and 6) == 4) or
            (((beyondBoundsFlags and 0x70) xor 0x30) > 32 && composer.e(0))
        var cachedBeyondBounds = composer.Q()
        if (beyondBoundsChanged || cachedBeyondBounds === empty) {
            cachedBeyondBounds = C.f_2(listState, 0)
            composer.l0(cachedBeyondBounds)
        }
        val beyondBoundsState = cachedBeyondBounds as C.f_2
        val layoutDirection = composer.l(I0.S0_2.l) as d1.r_2
        E.V_2.a(
            itemProvider,
            Xb.f_2.G(
                E.V_2.i(
                    layoutModifier, beyondBoundsState, listState.o, isFullscreenContent, layoutDirection,
                    orientation, gradientHeader, composer, 0x200 or reverseFlags or (dirtyAll and 0x380000),
                ).n(listState.n.k),
                listState, orientation, gradientHeader, isFullscreenContent, overlayHeaderColor, listState.g, composer,
            ),
            listState.p, measurePolicy, composer, 0,
        )
        // Set after drawing, so the stored C.r_2 receives 0 here and not the buttonBackgroundColor
        // value passed in.
        beyondBoundsItemCount = 0
    }
    val scope: L0_2? = composer.w()
    if (scope != null) {
        scope.d = C.r_2(
            modifier, listState, contentScale, isFullscreenContent, showOverlayHeader, overlayHeaderColor,
            gradientHeader, beyondBoundsItemCount, headerContentOut, clickHeaderOut, backPressedOut, arrangementOut,
            content, changed, changed1, defaults,
        )
    }
}

/**
 * Draws a row of attachment previews. modifier is clipped with shape e from vd.f_2.d, and the
 * arrangement comes from B.o_2.h(4f, ...). The row content is a C9.F_2 holding attachments,
 * onAttachmentRemoved and onUploadRetried. It is rebuilt when any of their flag groups shows a
 * change. modifier's group is not part of that test because C9.F_2 does not hold modifier.
 */
fun attachmentsPreview(
    changed: Int,
    composer: W.r_2,
    modifier: i0.r_2,
    attachments: List<Attachment>,
    onAttachmentRemoved: (Attachment) -> Unit,
    onUploadRetried: (String?, W.r_2, Int) -> Unit,
) {
    composer.d0(93808112)
    var dirty = if ((changed and 6) == 0) (if (composer.g(attachments)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onAttachmentRemoved)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onUploadRetried)) 2048 else 1024)
    }
    // With changed = 0 and every check reporting no change, dirty = 2 + 16 + 128 + 1024 = 1170,
    // the value this test needs. The stored O_2 lists attachments before modifier, an order that
    // differs from this function's parameters.
    if ((dirty and 0x493) == 1170 && composer.G()) {
        composer.V()
    } else {
        val clippedModifier = Xf.x_2.p(modifier, (composer.l(vd.f_2.d) as theme.F_2).e)
        val centerVertically: i0.i = i0.b_2.l
        val arrangement = B.o_2.h(4f, i0.b_2.n)
        composer.c0(-191293079)
        // Here the dirty groups already include the composer's answers, so only exact values are
        // compared: 4 for attachments, 32 for onAttachmentRemoved and 2048 for onUploadRetried.
        val itemsChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
        var cachedItems = composer.Q()
        if (itemsChanged || cachedItems === W.n_2.a) {
            cachedItems = C9.F_2(attachments, onAttachmentRemoved, onUploadRetried, 7)
            composer.l0(cachedItems)
        }
        @Suppress("UNCHECKED_CAST")
        val items = cachedItems as (Any?) -> Unit
        composer.s(false)
        y_2.i(clippedModifier, null, null, false, arrangement, centerVertically, null, false, items, composer, 221184, 206)
    }
    val scope: L0_2? = composer.w()
    if (scope != null) {
        scope.d = O_2(attachments, onAttachmentRemoved, modifier, onUploadRetried, changed, 0)
    }
}

/**
 * Draws one attachment in a box clipped with H.f_2.a(16f). The box shows an image of
 * attachment.upload, or of Xc.n_2.O(attachment) when upload is null. It then calls onUploadRetried
 * with attachment.type, the composer and a flag value. Last it draws Xf.x_2.c, whose click is
 * b_2(1, attachment, onAttachmentRemoved).
 */
fun attachmentItem(
    attachment: Attachment,
    onAttachmentRemoved: (Attachment) -> Unit,
    onUploadRetried: (String?, W.r_2, Int) -> Unit,
    composer: W.r_2,
    changed: Int,
) {
    composer.d0(-1990821460)
    var dirty = if ((changed and 6) == 0) (if (composer.g(attachment)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onAttachmentRemoved)) 32 else 16)
    }
    val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.i(onUploadRetried)) 256 else 128) else dirty
    if ((dirtyAll and 0x93) == 146 && composer.G()) {
        composer.V()
    } else {
        val uploadState: Any? = attachment.upload ?: Xc.n_2.O(attachment)
        val baseModifier = i0.o_2.c
        val boxModifier = Xf.x_2.p(androidx.compose.foundation.layout.c_2.p(baseModifier, 95f), H.f_2.a(16f))
        val center: i0.j_2 = i0.b_2.f
        composer.c0(733328855)
        val boxMeasurePolicy: B.y_2 = B.v_2.f(center, false, composer, 6)
        composer.c0(-1323940314)
        val compositeKey = composer.P
        val locals: E0 = composer.n()
        val constructor = H0.k_2.b
        val skippableUpdate: e0.a_2 = v0_2.h(boxModifier)
        if (composer.a !is W.f_2) {
            W.y_2.x()
            throw NullPointerException()
        }
        composer.f0()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.o0()
        }
        W.y_2.H(composer, boxMeasurePolicy, H0.k_2.f)
        W.y_2.H(composer, locals, H0.k_2.e)
        val setKeyHash = H0.k_2.g
        if (composer.O || composer.Q() != compositeKey) {
            qf.j_2.r(compositeKey, composer, compositeKey, setKeyHash)
        }
        N3.m_2.t(0, skippableUpdate, c1_2(composer), composer, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val imageModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
        val crop: f0_2 = F0.q_2.b
        val imageOptions = K7.r_2(contentScale = crop)
        composer.c0(-1808934601)
        val uploadChanged = composer.i(uploadState)
        var cachedModel = composer.Q()
        val empty = W.n_2.a
        if (uploadChanged || cachedModel === empty) {
            cachedModel = Ad.B_2(uploadState, 23)
            composer.l0(cachedModel)
        }
        @Suppress("UNCHECKED_CAST")
        val imageModel = cachedModel as () -> Any?
        composer.s(false)
        Xh.r_2.l(imageModel, imageModifier, null, null, imageOptions, null, null, null, null, null, composer, 24624, 1004)
        // (dirtyAll shr 3) and 0x70 moves the 0x380 group, which holds onUploadRetried's flags,
        // down into 0x70. When that callback is unchanged, the group holds 128, and 128 shr 3
        // gives 16.
        onUploadRetried.invoke(attachment.type, composer, (dirtyAll shr 3) and 0x70)
        val removeModifier = androidx.compose.foundation.layout.a_2.m(boxScope.a(baseModifier, i0.b_2.d), 4f)
        composer.c0(-1808925321)
        // The remove callback is rebuilt only from the attachment and onAttachmentRemoved groups,
        // compared with their changed values 4 and 32.
        val removeChanged = ((dirtyAll and 0xe) == 4) or ((dirtyAll and 0x70) == 32)
        var cachedRemove = composer.Q()
        if (removeChanged || cachedRemove === empty) {
            cachedRemove = b_2(1, attachment, onAttachmentRemoved)
            composer.l0(cachedRemove)
        }
        @Suppress("UNCHECKED_CAST")
        val onRemove = cachedRemove as () -> Unit
        composer.s(false)
        Xf.x_2.c(removeModifier, onRemove, composer, 0)
        N3.m_2.v(composer, false, true, false, false)
    }
    val scope: L0_2? = composer.w()
    if (scope != null) {
        scope.d = AttachmentRestart(attachment, onAttachmentRemoved, onUploadRetried, changed, 23)
    }
}

/**
 * Draws one pronoun chip in the same way as peldaBex. Its text is pronoun, its border is
 * DarkBorder when active is true and LightBorder otherwise, and its click is a ClickAction built
 * with 18 around onClearText. The skip test needs the masked flags to equal 146, which is 2 + 16 +
 * 128 when all three checks report no change.
 */
fun pronounChip(
    pronoun: String,
    active: Boolean,
    onClearText: PronounSelection,
    composer: W.r_2,
    changed: Int,
) {
    composer.d0(-841055212)
    var dirty = if ((changed and 0xe) == 0) (if (composer.g(pronoun)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.h(active)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.i(onClearText)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composer.G()) {
        composer.V()
    } else {
        val colorsLocal: G1_2 = b0_2.a
        val textColor = (composer.l(colorsLocal) as Z_2).a
        val borderColor = if (active) AppColors.DarkBorder else AppColors.LightBorder
        val containerColor = (composer.l(colorsLocal) as Z_2).j
        val style: c0_2 = AppTypography.chip
        composer.b0(-792264587)
        // Only the exact value 256 in group 0x380 rebuilds the click wrapper. dirty already holds
        // the answer from composer.i(onClearText) when the caller passed 0, so no further composer
        // call is needed here.
        val clickChanged = (dirty and 0x380) == 256
        var cachedClick = composer.Q()
        if (clickChanged || cachedClick === W.n_2.a) {
            cachedClick = ClickAction(18, onClearText)
            composer.l0(cachedClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onChipClick = cachedClick as () -> Unit
        composer.s(false)
        // (dirty shl 3) and 0x70 moves pronoun's low group up by three bits; pronoun is the second
        // argument of this chip call.
        of.c_2.r(
            null, pronoun, 0.0f, onChipClick, null, null, false, null, null, style, containerColor, textColor, null,
            null, borderColor, 0.0f, composer, (dirty shl 3) and 0x70, 0, 45557,
        )
    }
    val scope: L0_2? = composer.w()
    if (scope != null) {
        scope.d = ItemRestart(pronoun, active, onClearText, changed, 15)
    }
}

/**
 * Runs block with two values provided. U.g0_2.a is set to p0.C_2(containerColor), and the text
 * style local u4_2.a is set to its current value merged with contentColor through e. block
 * receives (dirty shr 3) and 0x70, which is its own 0x380 group moved down by three.
 */
fun provideContentColor(
    containerColor: Long,
    contentColor: c0_2,
    block: (W.r_2, Int) -> Unit,
    composer: W.r_2,
    changed: Int,
) {
    composer.d0(1479790536)
    var dirty = if ((changed and 6) == 0) (if (composer.f(containerColor)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(contentColor)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(block)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.G()) {
        composer.V()
    } else {
        val localTextStyle: W.P_2 = u4_2.a
        val mergedStyle = (composer.l(localTextStyle) as c0_2).e(contentColor)
        val providers: Array<I0_2> = arrayOf(
            U.g0_2.a.c(p0.C_2(containerColor)),
            localTextStyle.c(mergedStyle),
        )
        W.y_2.b(providers, block, composer, (dirty shr 3) and 0x70)
    }
    val scope: L0_2? = composer.w()
    if (scope != null) {
        scope.d = I.a_2(containerColor, contentColor, block, changed)
    }
}

/**
 * Draws a surface colored by z0.f_2.K(color), shaped by H.f_2.a(30f), with a 1-wide border in
 * field b of the current colors and SurfaceDefaults.elevation. Its size is built through c_2.h and
 * c_2.t and passed through Xb.c_2.Q. color is the only argument. The skip test needs its group to
 * read 2 and composer.G() to be true.
 */
fun userAvatar(
    color: Long,
    composer: W.r_2,
    changed: Int,
) {
    composer.d0(-386164353)
    val dirty = if ((changed and 0xe) == 0) (if (composer.f(color)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && composer.G()) {
        composer.V()
    } else {
        val surfaceColor: U_2 = z0.f_2.K(color, composer, dirty and 0xe)
        val shape = H.f_2.a(30f)
        val border: w.v_2 = Xh.u_2.e((composer.l(b0_2.a) as Z_2).b, 1f)
        val sizedModifier = Xb.c_2.Q(
            androidx.compose.foundation.layout.c_2.t(
                androidx.compose.foundation.layout.c_2.h(i0.o_2.c, 34f),
                120f,
            )
        )
        E3.h_2.a(sizedModifier, shape, surfaceColor, null, border, SurfaceDefaults.elevation, composer, 196608, 8)
    }
    val scope: L0_2? = composer.w()
    if (scope != null) {
        scope.d = ShimmerRestart(color, changed)
    }
}

/**
 * Shows a dialog with title, an optional subtitle and one Ok button; both dismissing and the
 * button call onDismissRequest. withInput picks DarkBorder or LightBackground as the container
 * color. inputValue is used only when drawing is skipped, where it is stored as the button text.
 * Every drawn call stores Ok instead.
 */
fun confirmationDialog(
    title: String,
    subtitle: String,
    withInput: Boolean,
    inputValue: String,
    onDismissRequest: () -> Unit,
    composer: W.r_2,
    changed: Int,
) {
    composer.d0(-1103468089)
    var dirty = if ((changed and 0xe) == 0) (if (composer.g(title)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.g(subtitle)) 32 else 16)
    }
    // The button text is always treated as defaulted ("Ok").
    var dirtyAll = (if ((changed and 0x380) == 0) dirty or (if (composer.h(withInput)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0xe000) == 0) {
        dirtyAll = dirtyAll or (if (composer.i(onDismissRequest)) 16384 else 8192)
    }
    val buttonText: String
    // When every check reports no change, the groups are 2, 16, 128, 0xc00 and 8192. The mask
    // 0xb6db keeps only 1024 of 0xc00, so the masked sum is 2 + 16 + 128 + 1024 + 8192 = 9362,
    // which allows a skip when composer.G() is true.
    if ((dirtyAll and 0xb6db) == 9362 && composer.G()) {
        composer.V()
        buttonText = inputValue
    } else {
        val containerColor = if (withInput) AppColors.DarkBorder else AppColors.LightBackground
        composer.b0(2044868798)
        // subtitle.length > 0 decides whether the subtitle slot exists. An empty subtitle passes
        // null, while a subtitle of one space still gets a TextLambda.
        val subtitleContent = if (subtitle.length > 0) {
            e0.b_2.d(-113136715, composer, TextLambda(subtitle, 6))
        } else {
            null
        }
        composer.s(false)
        val properties = h1.u_2(true, true)
        // onDismissRequest is passed as the first argument, and the Ok button is a DialogButton
        // over the same callback. The dialog properties come from h1.u_2(true, true).
        U.y_2.a(
            onDismissRequest,
            e0.b_2.d(250338831, composer, DialogButton(onDismissRequest, "Ok", 4)),
            null, null, null,
            e0.b_2.d(969566483, composer, TextLambda(title, 7)),
            subtitleContent, null, containerColor, 0L, 0L, 0L, 0.0f, properties, composer,
            ((dirtyAll shr 12) and 0xe) or 0x30030, 3072, 7836,
        )
        buttonText = "Ok"
    }
    val scope: L0_2? = composer.w()
    if (scope != null) {
        scope.d = DialogRestart(title, subtitle, withInput, buttonText, onDismissRequest, changed, 5)
    }
}

/**
 * Draws a text field whose value lives in a state object kept in the composer and replaced from
 * text whenever the two differ. Each edit goes through a ValueChangeHandler holding the mask
 * transformation, the dismiss callback, onValueChange, maxLinesValue, iconResource and that state.
 * Bits 4, 0x20, 0x80, 0x800 and 0x1000 of defaults fall back to an EmptyCallback, a null button
 * text, a char limit of 0, contentColor.a as shapeValue and a new s0_2. On the path that applies
 * defaults, maxLines is replaced by the button text length, and keyboardActions and both Boolean
 * flags are fixed values.
 */
fun textInputField(
    text: String,
    onValueChange: (String) -> Unit,
    onDismiss: ((Any?) -> Unit)?,
    modifier: i0.r_2,
    placeHolder: String,
    buttonText: String?,
    maxLines: Int,
    maxCharLimit: Int,
    buttonEnable: Long,
    iconResource: Int,
    contentColor: c0_2,
    shape: Q0.M_2?,
    contentColor1: s0_2?,
    firstOutLineColor: I.q0_2?,
    placeHolderTextColor: Boolean,
    secondOutLineColor: Boolean,
    composer: W.r_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    composer.d0(661671396)
    var dirty = if ((changed and 0xe) == 0) (if (composer.g(text)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.i(onValueChange)) 32 else 16)
    }
    val defaultDismiss = defaults and 4
    if (defaultDismiss != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.i(onDismiss)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composer.g(placeHolder)) 16384 else 8192)
    }
    val defaultButtonText = defaults and 0x20
    if (defaultButtonText != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composer.g(buttonText)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        // This group is set to 0x80000 without asking the composer whenever the caller left it at
        // 0. It is cleared again when resolvedFlags is computed, on either path.
        dirty = dirty or 0x80000
    }
    val defaultCharLimit = defaults and 0x80
    if (defaultCharLimit != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composer.e(maxCharLimit)) 8388608 else 4194304)
    }
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composer.f(buttonEnable)) 67108864 else 33554432)
    }
    if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composer.e(iconResource)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 0xe) == 0) changed1 or (if (composer.g(contentColor)) 4 else 2) else changed1
    var shapeValue: Q0.M_2? = shape
    if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x800) == 0 && composer.g(shape)) 32 else 16)
    }
    val defaultKeyboardOptions = defaults and 0x1000
    if (defaultKeyboardOptions != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (composer.g(contentColor1)) 256 else 128)
    }
    // dirtyAll1 always gets 0x36000, plus 0x400 when the caller left group 0x1c00 empty. That
    // group is cleared again in resolvedFlags1 whichever path runs.
    var dirtyAll1 = 0x36000 or (if ((changed1 and 0x1c00) == 0) dirty1 or 0x400 else dirty1)
    var maxLinesValue = maxLines
    var maxCharLimitValue = maxCharLimit
    var placeHolderTextColorValue = placeHolderTextColor
    var secondOutLineColorValue = secondOutLineColor
    val dismissCallback: ((Any?) -> Unit)?
    val keyboardOptions: s0_2?
    val keyboardActions: I.q0_2?
    val buttonTextValue: String?
    if ((dirty and 0x5b6db6db) == 306783378 && (dirtyAll1 and 0x5b6db) == 74898 && composer.G()) {
        composer.V()
        dismissCallback = onDismiss
        keyboardOptions = contentColor1
        keyboardActions = firstOutLineColor
        buttonTextValue = buttonText
    } else {
        composer.X()
        val empty = W.n_2.a
        val resolvedFlags1: Int
        val resolvedFlags: Int
        // When bit 0 of changed is set and composer.E() is false, the arguments are used as passed
        // and no defaults apply. Group 0x380000 of dirty and group 0x1c00 of dirtyAll1 are
        // cleared, and so is group 0x70 when bit 0x800 of defaults is set.
        if ((changed and 1) != 0 && !composer.E()) {
            composer.V()
            dismissCallback = onDismiss
            buttonTextValue = buttonText
            shapeValue = shape
            keyboardOptions = contentColor1
            keyboardActions = firstOutLineColor
            resolvedFlags = dirty and 0x380000.inv()
            resolvedFlags1 = (if ((defaults and 0x800) != 0) dirtyAll1 and 0x70.inv() else dirtyAll1) and 0x1c00.inv()
        } else {
            if (defaultDismiss != 0) {
                composer.b0(332830468)
                var cachedDismiss = composer.Q()
                if (cachedDismiss === empty) {
                    cachedDismiss = EmptyCallback(0)
                    composer.l0(cachedDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                dismissCallback = cachedDismiss as (Any?) -> Unit
                composer.s(false)
            } else {
                dismissCallback = onDismiss
            }
            buttonTextValue = if (defaultButtonText != 0) null else buttonText
            // maxLinesValue becomes the button text length, so Send gives 4, while a null or
            // defaulted button text gives 0. The maxLines argument is not used on this path.
            maxLinesValue = buttonTextValue?.length ?: 0
            resolvedFlags = dirty and 0x380000.inv()
            if (defaultCharLimit != 0) {
                maxCharLimitValue = 0
            }
            // With bit 0x800 of defaults set, shapeValue becomes contentColor.a and group 0x70 of
            // dirtyAll1 is cleared. Then 0 xor 0x30 = 48 is above 32, so the mask transformation
            // below is rebuilt only through composer.g(shapeValue).
            if ((defaults and 0x800) != 0) {
                dirtyAll1 = dirtyAll1 and 0x70.inv()
                shapeValue = contentColor.a
            } else {
                shapeValue = shape
            }
            keyboardOptions = if (defaultKeyboardOptions != 0) s0_2() else contentColor1
            // On this path keyboardActions is a new I.q0_2 whatever firstOutLineColor holds, and
            // the two Boolean flags are always set to true and false.
            keyboardActions = I.q0_2()
            secondOutLineColorValue = true
            placeHolderTextColorValue = false
            resolvedFlags1 = dirtyAll1 and 0x1c00.inv()
        }
        composer.t()
        val cachedScope = composer.Q()
        val coroutineScope = (
            (if (cachedScope === empty) qf.j_2.j(W.S_2.i(composer), composer) else cachedScope) as W.D_2
            ).u
        composer.b0(332851303)
        var cachedRequester = composer.Q()
        if (cachedRequester === empty) {
            cachedRequester = F.d_2()
            composer.l0(cachedRequester)
        }
        val bringIntoViewRequester = cachedRequester as F.b_2
        // The focus requester n0.r_2 and the requester from F.d_2 are each created once, when
        // their slot holds the marker. The FocusRequestEffect around the focus requester is passed
        // to W.S_2.d with null as its second argument.
        var cachedFocus = N3.m_2.h(composer, false, 332853311)
        if (cachedFocus === empty) {
            cachedFocus = n0.r_2()
            composer.l0(cachedFocus)
        }
        val focusRequester = cachedFocus as n0.r_2
        var cachedEffect = N3.m_2.h(composer, false, 332855087)
        if (cachedEffect === empty) {
            cachedEffect = FocusRequestEffect(focusRequester, null)
            composer.l0(cachedEffect)
        }
        @Suppress("UNCHECKED_CAST")
        val focusEffect = cachedEffect as (Any?, Any?) -> Any?
        composer.s(false)
        W.S_2.d(composer, null, focusEffect)
        composer.b0(332859825)
        var cachedValue = composer.Q()
        if (cachedValue === empty) {
            // The state is created once, with both selection ends at the larger of
            // maxCharLimitValue and maxLinesValue. For example, a char limit of 0 with button text
            // Send gives 4, so the selection starts at 4 even when text is shorter than that.
            val initialCursor = if (maxCharLimitValue < maxLinesValue) maxLinesValue else maxCharLimitValue
            val selection = k5.h_2.w(initialCursor, initialCursor)
            cachedValue = W.y_2.B(T_2(text, selection), g0_2.z)
            composer.l0(cachedValue)
        }
        val textState = cachedValue as o0_2
        composer.s(false)
        composer.b0(332869811)
        val shapeChanged = (((resolvedFlags1 and 0x70) xor 0x30) > 32 && composer.g(shapeValue)) ||
            (resolvedFlags1 and 0x30) == 32
        var cachedTransformation = composer.Q()
        if (shapeChanged || cachedTransformation === empty) {
            cachedTransformation = MaskTransformation('*', shapeValue)
            composer.l0(cachedTransformation)
        }
        val transformation = cachedTransformation as MaskTransformation
        composer.s(false)
        // When text differs from the text in the state, the state is replaced with text and a
        // selection at the transformed length, mapped through transformed.b.i. When the two are
        // equal, the stored state is left as it is.
        if (text != (textState.value as T_2).a.u) {
            val transformed: W0.a0_2 = transformation.a(Q0.g_2(text))
            val length = transformed.a.u.length
            val cursor = transformed.b.i(length)
            val selection = k5.h_2.w(cursor, cursor)
            textState.value = T_2(text, selection, null)
        }
        val value = textState.value as T_2
        val fieldModifier = androidx.compose.ui.focus.a_2.a(
            androidx.compose.foundation.relocation.a_2.a(modifier, bringIntoViewRequester), focusRequester
        )
        val cursorColor = (composer.l(b0_2.a) as Z_2).a
        val cursorBrush = C0_2(cursorColor)
        composer.b0(332900879)
        // The handler is rebuilt on a new transformation, on the exact values 256 and 32 in the
        // onDismiss and onValueChange groups, on a change in maxLinesValue reported by composer.e,
        // or on 536870912 in the iconResource group. buttonEnable and placeHolder are not part of
        // this test.
        val handlerChanged = composer.g(transformation) or ((resolvedFlags and 0x380) == 256) or
            ((resolvedFlags and 0x70) == 32) or composer.e(maxLinesValue) or
            ((resolvedFlags and 0x70000000) == 536870912)
        var cachedHandler = composer.Q()
        if (handlerChanged || cachedHandler === empty) {
            val handler = ValueChangeHandler(transformation, dismissCallback, onValueChange, maxLinesValue, iconResource, textState)
            composer.l0(handler)
            cachedHandler = handler
        }
        @Suppress("UNCHECKED_CAST")
        val onTextChange = cachedHandler as (Any?) -> Unit
        composer.s(false)
        // FocusScrollAction is built anew on every drawn call from maxCharLimitValue, the
        // requester and the coroutine scope; it is not kept in the composer.
        val focusAction = FocusScrollAction(maxCharLimitValue, bringIntoViewRequester, coroutineScope)
        val placeholderContent = e0.b_2.d(
            578090785, composer, PlaceholderContent(placeHolder, buttonEnable, contentColor, textState, 1)
        )
        val shiftedFlags = resolvedFlags1 shl 12
        I.k_2.a(
            value, onTextChange, fieldModifier, secondOutLineColorValue, false, contentColor, keyboardOptions,
            keyboardActions, placeHolderTextColorValue, 0, 0, transformation, focusAction, null, cursorBrush,
            placeholderContent, composer,
            ((resolvedFlags1 shr 6) and 0x1c00) or ((resolvedFlags1 shl 15) and 0x70000) or
                (shiftedFlags and 0x380000) or (shiftedFlags and 0xe000000),
            196608, 9744,
        )
    }
    val scope: L0_2? = composer.w()
    if (scope != null) {
        // The stored InputFieldRestart receives the resolved values instead of the raw arguments,
        // together with the original defaults, so the defaults are applied again on its next call.
        scope.d = InputFieldRestart(
            text, onValueChange, dismissCallback, modifier, placeHolder, buttonTextValue, maxLinesValue,
            maxCharLimitValue, buttonEnable, iconResource, contentColor, shapeValue, keyboardOptions, keyboardActions,
            placeHolderTextColorValue, secondOutLineColorValue, changed, changed1, defaults,
        )
    }
}

/**
 * Returns the position of an alignment line for the receiver, or Int.MIN_VALUE when there is none.
 * A value already present in I0().d() is returned directly, and a null entry reads as
 * Int.MIN_VALUE. Otherwise h0 is asked on the value of F0(), and A on it and B on the receiver are
 * set around M0(). Then one half of its K0() is added: the low 32 bits for F0.w_2 lines and the
 * high 32 bits for others. With K0() = (5 shl 32) or 7 and h0 returning 10, the result is 17 or
 * 15.
 */
fun H0.Z_2.getAlignmentLine(line: F0.b_2): Int {
    val parent = this.F0()
    if (parent == null) {
        h6.d_2.U(
            "Child of ${this} cannot be null when calculating alignment line"
        )
        throw NullPointerException()
    }
    if (this.I0().d().containsKey(line)) {
        return this.I0().d()[line] as Int? ?: Int.MIN_VALUE
    }
    val positionInParent = parent.h0(line)
    if (positionInParent == Int.MIN_VALUE) {
        return Int.MIN_VALUE
    }
    // The flags are cleared without a finally block, so an exception from M0() leaves both A and B
    // set to true.
    parent.A = true
    this.B = true
    this.M0()
    parent.A = false
    this.B = false
    val offset = if (line is F0.w_2) {
        parent.K0() and 0xffffffffL
    } else {
        parent.K0() shr 32
    }
    return positionInParent + offset.toInt()
}

/**
 * True when any character is a letter or has a code of 128 or more. So "123" is false, "a1" is
 * true, an em dash is true through its code, and an empty string is false.
 */
fun String.containsLetters(): Boolean = this.any { it.code >= 128 || it.isLetter() }

/**
 * Runs Fb.a_2.r on a P.q_2 built from producer and block. A P.i thrown from it is caught, and the
 * function returns normally. Any other exception propagates to the caller.
 */
suspend fun suspendOperation(
    producer: () -> Any?,
    block: (Any?, Any?) -> Any?,
) {
    try {
        Fb.a_2.r(P.q_2(producer, block, null))
    } catch (e: P.i) {
        // Ignored.
    }
}

/**
 * Passes targetValue, n0_2.Default and a P.l_2 holding the receiver and velocity to a; velocity is
 * used only inside that P.l_2.
 */
suspend fun P.C_2.animateToValue(targetValue: Any?, velocity: Float) {
    this.a(targetValue, n0_2.Default, P.l_2(this, velocity, null, 0))
}

/**
 * Builds a Pf.a_2 for the first type argument of the receiver's type c, using its classifier and
 * the java.lang.reflect.Type from sg.M_2.A. A null c, or a null b in that argument, throws
 * NullPointerException from !!. A type with no arguments throws IndexOutOfBoundsException. A
 * classifier that is not an sg.d_2 throws ClassCastException.
 */
fun Pf.a_2.createTypeToken(): Pf.a_2 {
    val kotlinType = this.c!!
    val argumentType = (kotlinType.arguments[0] as sg.E_2).b!!
    val classifier = argumentType.classifier as sg.d_2
    val type: Type = sg.M_2.A(argumentType)
    return Pf.a_2(classifier, type, argumentType)
}

/**
 * Returns without suspending when l() is true. In that case a non-null h() is thrown first, then a
 * true d becomes a CancellationException, and otherwise i() is returned, so a task with both a
 * failure and d set throws the failure. Otherwise the call suspends on a Gh.l_2 around the
 * intercepted continuation. It registers Rh.b_2 for it through o with Rh.a_2.u and returns
 * cancellable.w().
 */
suspend fun x5.A_2.awaitTask(): Any? {
    if (l()) {
        h()?.let {
            throw it
        }
        if (this.d) {
            // On the JVM, Kotlin's CancellationException is an alias of
            // java.util.concurrent.CancellationException, so coroutine code treats this exception
            // as cancellation and not as a failure.
            throw CancellationException("Task $this was cancelled normally.")
        }
        return this.i()
    }
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        val cancellable = Gh.l_2(continuation.intercepted(), 1)
        cancellable.y()
        o(Rh.a_2.u, Rh.b_2(cancellable, 0))
        cancellable.w()
    }
}

/**
 * Changes the input only when nullable is true. The value must then be an Sg.D_2, or a
 * ClassCastException is thrown. An Sg.C_2 with a non-null j is replaced by Sg.x_2.b applied to the
 * name from ih.c_2.b(j.x).d(). With nullable false the input is returned unchanged, whatever its
 * type.
 */
fun toPrimitiveIfNeeded(possiblyPrimitiveType: Any, nullable: Boolean): Any {
    var result = possiblyPrimitiveType
    if (nullable) {
        result = result as Sg.D_2
        if (result is Sg.C_2) {
            val primitiveType = result.j
            if (primitiveType != null) {
                val internalName = ih.c_2.b(primitiveType.x).d()
                result = Sg.x_2.b(internalName)
            }
        }
    }
    return result
}

/**
 * Wraps the string in a new Kf.k_2 on every call.
 */
fun String.wrapName(): Kf.k_2 = Kf.k_2(this)

/**
 * Passes transform to a inside a new V1.h_2 with null as its second argument and returns whatever
 * a returns.
 */
suspend fun S1.j_2.executeBlock(transform: (Any?, Any?) -> Any?): Any? = a(V1.h_2(transform, null))
