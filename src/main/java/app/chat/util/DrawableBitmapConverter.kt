// Some of the helpers below call internal members of the coroutines, Compose and Stream libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.findBringIntoViewParent
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.tokens.IconButtonTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import androidx.core.graphics.component3
import androidx.core.graphics.component4
import background.BackgroundType
import cafe.adriel.voyager.core.screen.Screen
import coil.compose.rememberAsyncImagePainter
import com.welnetix.R
import editprofile.EditProfileUiState
import image.NetworkImage
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.client.errors.isPermanent
import io.getstream.chat.android.models.AndFilterObject
import io.getstream.chat.android.models.AutocompleteFilterObject
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.ContainsFilterObject
import io.getstream.chat.android.models.DistinctFilterObject
import io.getstream.chat.android.models.EqualsFilterObject
import io.getstream.chat.android.models.ExistsFilterObject
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.GreaterThanFilterObject
import io.getstream.chat.android.models.GreaterThanOrEqualsFilterObject
import io.getstream.chat.android.models.InFilterObject
import io.getstream.chat.android.models.LessThanFilterObject
import io.getstream.chat.android.models.LessThanOrEqualsFilterObject
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.NeutralFilterObject
import io.getstream.chat.android.models.NorFilterObject
import io.getstream.chat.android.models.NotEqualsFilterObject
import io.getstream.chat.android.models.NotExistsFilterObject
import io.getstream.chat.android.models.NotInFilterObject
import io.getstream.chat.android.models.OrFilterObject
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.streamcdn.image.StreamCdnOriginalImageDimensions
import io.getstream.chat.android.offline.repository.domain.channel.userread.internal.ChannelUserReadEntity
import io.getstream.chat.android.ui.common.images.resizing.StreamCdnImageResizing
import io.getstream.log.StreamLog
import io.getstream.result.Error
import io.ktor.http.ContentType
import io.ktor.http.HeaderValueWithParameters
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.core.readShort
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.core.writeFully
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.nio.charset.Charset
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.toKotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.unboxState
import preview.UrlMetadata
import profile.EditProfileActions
import registry.Component
import registry.ComponentNode
import registry.Dep
import registry.DependencyCycleException
import model.ProfileImage
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import widgets.AddImageButton

/**
 * Gathers stateless static helpers for chat messages, work-scheduling enum codes, filter maps,
 * byte channels and websocket close frames, coroutine suspension, Compose widgets and a
 * dependency-cycle check over components. The helpers are linked in only a few places. getTag
 * feeds the three log helpers, delayOf feeds delay, and getCreatedAtOrNull feeds
 * getCreatedAtOrDefault. toBitmapWithIntrinsicSize delegates to toBitmap, ProfileImagesSection
 * builds four ProfileImageSlot calls, and toFilterObject and toMap each recurse into themselves
 * and read and write the same map format. The helpers share no state, so they need no call order.
 * Subclass instances must supply isReady, refresh, onStart and onStateChanged, and may override
 * setEnabled, which does nothing, and canRetry, which returns false.
 */
abstract class DrawableBitmapConverter {
  companion object {
    /** Returns the creation date of the [message], falling back to the local creation date. */
    @JvmStatic
    public fun getCreatedAtOrNull(message: Message): Date? = message.createdAt ?: message.createdLocallyAt

    /** Returns the [Delay] of the given [context], or the default one when the dispatcher has none. */
    @JvmStatic
    public fun delayOf(context: CoroutineContext): Delay =
        context[ContinuationInterceptor] as? Delay ?: DefaultDelay

    /**
     * The key is the fully qualified class name, so two instances of the same Screen class share
     * one key. Anonymous and local classes have no qualified name, and for them error throws
     * IllegalStateException with the message below.
     */
    @JvmStatic
    public fun defaultScreenKey(screen: Screen): String =
        screen::class.qualifiedName ?: error("Default ScreenKey not found, please provide your own key")

    /**
     * The prefix "TRuntime." is 9 characters long. For example, "Scheduler" becomes
     * "TRuntime.Scheduler" (18 characters) and is kept whole. A 20-character tag gives 29
     * characters, and below API 26 that is cut to its first 23 characters.
     */
    @JvmStatic
    public fun getTag(tag: String): String {
      // Before API 26 log tags may not be longer than 23 characters.
      if (SDK_INT < 26) {
        val fullTag = "TRuntime.$tag"
        return if (fullTag.length > 23) fullTag.substring(0, 23) else fullTag
      }
      // From API 26 on, the full prefixed tag is returned uncut, whatever its length.
      return "TRuntime.$tag"
    }

    /**
     * Maps the value to the [BackoffPolicy].
     *
     * @param value The value to convert to a [BackoffPolicy].
     * @returns The [BackoffPolicy] that corresponds to the given [value].
     */
    @JvmStatic
    public fun toBackoffPolicy(`value`: Int): BackoffPolicy = when (value) {
        // Only 0 and 1 are accepted. Any other stored code throws, so values written elsewhere
        // must keep exactly this numbering.
        0 -> BackoffPolicy.EXPONENTIAL
        1 -> BackoffPolicy.LINEAR
        else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
    }

    /**
     * Maps the value to the [NetworkType].
     *
     * @param value The value to convert to a [NetworkType].
     * @returns The [NetworkType] that corresponds to the given [value].
     */
    @JvmStatic
    public fun toNetworkType(`value`: Int): NetworkType = when (value) {
        0 -> NetworkType.NOT_REQUIRED
        1 -> NetworkType.CONNECTED
        2 -> NetworkType.UNMETERED
        3 -> NetworkType.NOT_ROAMING
        4 -> NetworkType.METERED
        5 -> {
          // Code 5 is accepted only on API 30 and above. On API 29 or lower, value 5 throws the
          // same exception as an unknown code.
          if (SDK_INT >= 30) {
            NetworkType.TEMPORARILY_UNMETERED
          } else {
            throw IllegalArgumentException("Could not convert $value to NetworkType")
          }
        }
        else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
    }

    /**
     * Maps the value to the [OutOfQuotaPolicy].
     *
     * @param value The value to convert to an [OutOfQuotaPolicy].
     * @returns The [OutOfQuotaPolicy] that corresponds to the given [value].
     */
    @JvmStatic
    public fun toOutOfQuotaPolicy(`value`: Int): OutOfQuotaPolicy = when (value) {
        // Only 0 and 1 map to a policy, and every other value throws.
        0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
        else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
    }

    /**
     * Maps the value to the [WorkInfo.State].
     *
     * @param value The value to convert to a [WorkInfo.State].
     * @return The [WorkInfo.State] that corresponds to the given [value].
     */
    @JvmStatic
    public fun toWorkState(`value`: Int): WorkInfo.State = when (value) {
        // These codes are the inverse of workStateToInt below. Changing one side without the other
        // would make a stored state read back as a different state.
        0 -> WorkInfo.State.ENQUEUED
        1 -> WorkInfo.State.RUNNING
        2 -> WorkInfo.State.SUCCEEDED
        3 -> WorkInfo.State.FAILED
        4 -> WorkInfo.State.BLOCKED
        5 -> WorkInfo.State.CANCELLED
        else -> throw IllegalArgumentException("Could not convert $value to State")
    }

    /** Reads the close code and message from the payload of a close [frame]. */
    @JvmStatic
    public fun readReason(frame: Frame.Close): CloseReason? {
      // In a close frame the code takes the first two bytes and the rest is the reason text. A
      // payload shorter than two bytes carries no code, so the result is null rather than a
      // partial reason.
      val data = frame.data
      if (data.size < 2) {
        return null
      }
      // Copying the bytes into a packet lets readShort and readText consume them in order. For
      // example, bytes 0x03 0xE8 followed by "bye" give code 1000 and message "bye".
      val packet = buildPacket { writeFully(data) }
      val code = packet.readShort()
      val message = packet.readText()
      return CloseReason(code, message)
    }

    /**
     * Does nothing when the node is detached or has no bring-into-view parent. The attach check
     * comes first, so requireLayoutCoordinates is only called on an attached node.
     */
    @JvmStatic
    public suspend fun bringIntoView(node: DelegatableNode, rect: Rect?) {
      if (!node.node.isAttached) return
      val layoutCoordinates = node.requireLayoutCoordinates()
      val parent = node.findBringIntoViewParent() ?: return
      // When rect is null, the whole node is requested: a 200x50 node gives Rect(0, 0, 200, 50) in
      // its own coordinates. The rect is passed as a lambda, so the parent computes it when it
      // needs it.
      parent.bringChildIntoView(layoutCoordinates) { rect ?: layoutCoordinates.size.toSize().toRect() }
    }

    /**
     * Runs block directly on the caller's thread with receiver as receiver and coroutine as
     * completion, without dispatching. It returns either the final value or COROUTINE_SUSPENDED,
     * which tells the caller to suspend.
     */
    @JvmStatic
    public fun <T> startUndispatchedOrReturn(
      coroutine: ScopeCoroutine<T>,
      receiver: ScopeCoroutine<T>,
      block: suspend ScopeCoroutine<T>.() -> T,
    ): Any? {
      // A throw from block is wrapped as CompletedExceptionally, so failures pass through the same
      // completion step as normal results instead of escaping before the coroutine is completed.
      val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
      } catch (e: Throwable) {
        CompletedExceptionally(e)
      }
      // If block suspended, the coroutine completes later through its continuation, so only the
      // marker goes back.
      if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
      // makeCompletingOnce tries to finish the scope with the result. With child jobs still
      // running it returns COMPLETING_WAITING_CHILDREN, and the caller must suspend until they
      // end.
      val state = coroutine.makeCompletingOnce(result)
      if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
      // A failed final state rethrows its cause to the caller. A successful one is unboxed to the
      // plain value.
      if (state is CompletedExceptionally) throw state.cause
      return state.unboxState()
    }

    /** Maps the [WorkInfo.State] to the value stored for it. */
    @JvmStatic
    public fun workStateToInt(state: WorkInfo.State): Int = when (state) {
      // This is the inverse of toWorkState. The when is exhaustive over the enum, so a new state
      // fails to compile here until it gets a code.
      WorkInfo.State.ENQUEUED -> 0
      WorkInfo.State.RUNNING -> 1
      WorkInfo.State.SUCCEEDED -> 2
      WorkInfo.State.FAILED -> 3
      WorkInfo.State.BLOCKED -> 4
      WorkInfo.State.CANCELLED -> 5
    }

    /**
     * Converts a [Drawable] to a [Bitmap] with specific [width], [height], and [config].
     *
     * @param drawable The drawable to convert.
     * @param width The width of the resulting bitmap.
     * @param height The height of the resulting bitmap.
     * @param config The configuration of the bitmap. When null, a new bitmap uses [Bitmap.Config.ARGB_8888].
     * @return The resulting [Bitmap] object.
     */
    @JvmStatic
    public fun toBitmap(
      drawable: Drawable,
      width: Int,
      height: Int,
      config: Bitmap.Config?,
    ): Bitmap {
      // Fast path for a BitmapDrawable: its own bitmap object is returned when config is null or
      // matches and the size matches. A size mismatch returns a filtered scaled copy instead. In
      // the first case the caller shares the drawable's bitmap, so changing or recycling it
      // affects the drawable too.
      if (drawable is BitmapDrawable) {
        val drawableBitmap = drawable.bitmap
        // A BitmapDrawable without a bitmap is rejected with IllegalArgumentException instead of
        // being drawn.
        if (!(drawableBitmap == null)) {
          // When a config is requested and differs, for example an RGB_565 bitmap asked for as
          // ARGB_8888, the fast path is skipped and the drawable is drawn into a new bitmap below.
          if (config == null || drawableBitmap.config == config) {
            return if (width == drawableBitmap.width && height == drawableBitmap.height) {
              drawableBitmap
            } else {
              Bitmap.createScaledBitmap(drawableBitmap, width, height, true)
            }
          }
        } else {
          throw IllegalArgumentException("bitmap is null")
        }
      }
      // The current bounds are saved because drawing needs the bounds set to the target size.
      // Restoring them afterwards leaves the caller's drawable laid out as before.
      val (prevLeft, prevTop, prevRight, prevBottom) = drawable.bounds

      // createBitmap throws for a width or height of 0 or less. This happens, for example, with
      // toBitmapWithIntrinsicSize on a drawable whose intrinsic size is -1.
      val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
      drawable.setBounds(0, 0, width, height)
      drawable.draw(Canvas(bitmap))

      // revert bounds of the drawable
      drawable.setBounds(prevLeft, prevTop, prevRight, prevBottom)

      return bitmap
    }

    /**
     * Converts a [Drawable] to a [Bitmap] using its intrinsic width and height.
     *
     * @param drawable The drawable to convert.
     * @return The resulting [Bitmap] object.
     */
    @JvmStatic
    public fun toBitmapWithIntrinsicSize(drawable: Drawable): Bitmap = toBitmap(
        drawable = drawable,
        width = drawable.intrinsicWidth,
        height = drawable.intrinsicHeight,
        config = null,
    )

    /**
     * Reading up to Long.MAX_VALUE bytes means reading until the channel is closed. The call
     * suspends until the writer closes and holds the whole body in memory.
     */
    @JvmStatic
    public suspend fun toByteArray(channel: ByteReadChannel): ByteArray =
        channel.readRemaining(Long.MAX_VALUE).readBytes()

    /** Builds a [FilterObject] from its map representation. */
    @JvmStatic
    public fun toFilterObject(map: Map<String, Any>): FilterObject = when {
      // An empty map is the neutral filter, matching the empty map that toMap produces for
      // NeutralFilterObject.
      map.isEmpty() -> NeutralFilterObject
      // A single-key map is either a logical operator ($and, $or, $nor) whose value is a list of
      // sub-filter maps parsed recursively, or a field name whose value is an operator map. For
      // example, {"members": {"$in": ["a", "b"]}} becomes Filters.in("members", ["a", "b"]).
      map.size == 1 -> {
        val entry = map.entries.first()
        when (entry.key) {
          "\$and" -> Filters.and(
              *(entry.value as List<Map<String, Any>>).map { toFilterObject(it) }.toTypedArray(),
          )
          "\$or" -> Filters.or(
              *(entry.value as List<Map<String, Any>>).map { toFilterObject(it) }.toTypedArray(),
          )
          "\$nor" -> Filters.nor(
              *(entry.value as List<Map<String, Any>>).map { toFilterObject(it) }.toTypedArray(),
          )
          else -> {
            // Only the first entry of the field's operator map is read. The cast checks only that
            // the value is a Map, so a non-map value throws ClassCastException. For $exists, true
            // gives exists and false gives notExists, matching toMap.
            val condition = (entry.value as Map<String, Any>).entries.first()
            when (condition.key) {
              "\$contains" -> Filters.contains(entry.key, condition.value)
              "\$eq" -> Filters.eq(entry.key, condition.value)
              "\$gt" -> Filters.greaterThan(entry.key, condition.value)
              "\$in" -> Filters.`in`(entry.key, condition.value as List<Any>)
              "\$lt" -> Filters.lessThan(entry.key, condition.value)
              "\$ne" -> Filters.ne(entry.key, condition.value)
              "\$gte" -> Filters.greaterThanEquals(entry.key, condition.value)
              "\$lte" -> Filters.lessThanEquals(entry.key, condition.value)
              "\$nin" -> Filters.nin(entry.key, condition.value as List<Any>)
              "\$exists" -> if (condition.value as Boolean) {
                Filters.exists(entry.key)
              } else {
                Filters.notExists(entry.key)
              }
              "\$autocomplete" -> Filters.autocomplete(entry.key, condition.value as String)
              else -> throw IllegalArgumentException("FilterObject can be create with this map `$entry`")
            }
          }
        }
      }
      // The only two-key map accepted is the distinct form written by toMap, {"distinct": true,
      // "members": [...]}; only the presence of "distinct" is checked. Any other map with two or
      // more keys throws.
      map.size == 2 && map.containsKey("distinct") && map.containsKey("members") ->
        Filters.distinct(map["members"] as List<String>)
      else -> throw IllegalArgumentException("FilterObject can not be created with this map `$map`")
    }

    /** Converts a [FilterObject] to its map representation. */
    @JvmStatic
    public fun toMap(filterObject: FilterObject): Map<String, Any> = when (filterObject) {
      is AndFilterObject -> mapOf("\$and" to filterObject.filterObjects.map { toMap(it) })
      is OrFilterObject -> mapOf("\$or" to filterObject.filterObjects.map { toMap(it) })
      is NorFilterObject -> mapOf("\$nor" to filterObject.filterObjects.map { toMap(it) })
      is ExistsFilterObject -> mapOf(filterObject.fieldName to mapOf("\$exists" to true))
      is NotExistsFilterObject -> mapOf(filterObject.fieldName to mapOf("\$exists" to false))
      is EqualsFilterObject -> mapOf(filterObject.fieldName to mapOf("\$eq" to filterObject.value))
      is NotEqualsFilterObject -> mapOf(filterObject.fieldName to mapOf("\$ne" to filterObject.value))
      is ContainsFilterObject -> mapOf(filterObject.fieldName to mapOf("\$contains" to filterObject.value))
      is GreaterThanFilterObject -> mapOf(filterObject.fieldName to mapOf("\$gt" to filterObject.value))
      is GreaterThanOrEqualsFilterObject -> mapOf(filterObject.fieldName to mapOf("\$gte" to filterObject.value))
      is LessThanFilterObject -> mapOf(filterObject.fieldName to mapOf("\$lt" to filterObject.value))
      is LessThanOrEqualsFilterObject -> mapOf(filterObject.fieldName to mapOf("\$lte" to filterObject.value))
      is InFilterObject -> mapOf(filterObject.fieldName to mapOf("\$in" to filterObject.values))
      is NotInFilterObject -> mapOf(filterObject.fieldName to mapOf("\$nin" to filterObject.values))
      is AutocompleteFilterObject -> mapOf(filterObject.fieldName to mapOf("\$autocomplete" to filterObject.value))
      is DistinctFilterObject -> mapOf("distinct" to true, "members" to filterObject.memberIds)
      is NeutralFilterObject -> emptyMap()
    }

    /**
     * The entity holds only a user id. The full User comes from the suspending getUser lookup, so
     * a failing or slow lookup fails or delays the whole conversion.
     */
    @JvmStatic
    public suspend fun toChannelUserRead(
      entity: ChannelUserReadEntity,
      getUser: suspend (userId: String) -> User,
    ): ChannelUserRead {
      val user = getUser(entity.userId)
      return ChannelUserRead(
          user,
          entity.lastReceivedEventDate,
          entity.unreadMessages,
          entity.lastRead,
          entity.lastReadMessageId,
      )
    }

    /**
     * A permanent error maps to FAILED_PERMANENTLY and any other error to SYNC_NEEDED. Either way
     * updatedLocallyAt becomes now, and copy returns a new message while the argument stays
     * unchanged.
     */
    @JvmStatic
    public fun updateFailedMessage(message: Message, error: Error): Message = message.copy(
        syncStatus = if (error.isPermanent()) SyncStatus.FAILED_PERMANENTLY else SyncStatus.SYNC_NEEDED,
        updatedLocallyAt = Date(),
    )

    /**
     * inProgress false falls back to SYNC_NEEDED, so this helper never marks a message as synced.
     * Each call also stamps updatedLocallyAt with the current time.
     */
    @JvmStatic
    public fun updateSyncStatus(message: Message, inProgress: Boolean): Message = message.copy(
        syncStatus = if (inProgress) SyncStatus.IN_PROGRESS else SyncStatus.SYNC_NEEDED,
        updatedLocallyAt = Date(),
    )

    /**
     * Both zero and negative values throw IllegalArgumentException.
     */
    @JvmStatic
    public fun requirePositivePx(px: Int) {
      require(px > 0) { "px must be > 0." }
    }

    /**
     * Only the primary type is compared, and Locale.ROOT keeps the lowercasing independent of the
     * device locale. So text/plain or TEXT/html gain the charset while application/json is
     * returned as is. For example, text/plain with UTF-8 becomes text/plain; charset=UTF-8.
     */
    @JvmStatic
    public fun withCharsetIfNeeded(contentType: ContentType, charset: Charset): ContentType =
        if (contentType.contentType.lowercase(Locale.ROOT) == "text") {
          contentType.withParameter("charset", charset.name())
        } else {
          contentType
        }

    /**
     * The Blocking strategy loads the font synchronously when text needs it, in normal style with
     * default variation settings.
     */
    @JvmStatic
    public fun font(resId: Int, weight: FontWeight): ResourceFont =
        ResourceFont(resId, weight, FontStyle.Normal, FontVariation.Settings(), FontLoadingStrategy.Blocking)

    /**
     * Builds an icon button from Material 3 token values. The minimum interactive size is applied
     * before the fixed state-layer size, so the touch target can be larger than the visible
     * circle. The clip, background and unbounded ripple with half the state-layer size as radius
     * all match that circle.
     */
    @Composable
    @JvmStatic
    public fun IconButton(
      onClick: () -> Unit,
      modifier: Modifier = Modifier,
      enabled: Boolean = true,
      colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
      interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
      content: @Composable () -> Unit,
    ) {
      Box(
          modifier = modifier
              .minimumInteractiveComponentSize()
              .size(IconButtonTokens.StateLayerSize)
              .clip(IconButtonTokens.StateLayerShape.value)
              .background(color = if (enabled) colors.containerColor else colors.disabledContainerColor)
              .clickable(
                  interactionSource = interactionSource,
                  indication = rememberRipple(bounded = false, radius = IconButtonTokens.StateLayerSize / 2),
                  enabled = enabled,
                  role = Role.Button,
                  onClick = onClick,
              ),
          contentAlignment = Alignment.Center,
      ) {
        // The content color reaches icons through LocalContentColor, so they pick it up without an
        // explicit tint. The enabled flag switches both the container color and the content color.
        val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
      }
    }

    /**
     * Lays out four equal-width slots in two rows using weight(1f), labelled "1" to "4". Each slot
     * compares its label as a number with uploadingImageIndex, so the upload index must use the
     * same 1-based numbering.
     */
    @Composable
    @JvmStatic
    public fun ProfileImagesSection(state: EditProfileUiState, actions: EditProfileActions, isLightTheme: Boolean) {
      Column(modifier = Modifier.fillMaxWidth().padding(start = 18.dp, top = 24.dp, end = 18.dp, bottom = 0.dp)) {
        Text(
            text = stringResource(R.string.edit_profile_images),
            modifier = Modifier,
            color = MaterialTheme.colorScheme.primary,
            style = AppTypography.sectionTitle,
        )
        Text(
            text = stringResource(R.string.edit_profile_image_and_video_note),
            modifier = Modifier.padding(top = 3.dp),
            color = MaterialTheme.colorScheme.secondary,
            style = AppTypography.body,
        )
        Spacer(modifier = Modifier.height(18.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
          ProfileImageSlot(
              state.firstImage, state.uploadingImageIndex, state.isUploadingImage, actions, 0, 3, "1",
              isLightTheme, Modifier.weight(1f),
          )
          ProfileImageSlot(
              state.secondImage, state.uploadingImageIndex, state.isUploadingImage, actions, 3, 0, "2",
              isLightTheme, Modifier.weight(1f),
          )
        }
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
          ProfileImageSlot(
              state.thirdImage, state.uploadingImageIndex, state.isUploadingImage, actions, 0, 3, "3",
              isLightTheme, Modifier.weight(1f),
          )
          ProfileImageSlot(
              state.fourthImage, state.uploadingImageIndex, state.isUploadingImage, actions, 3, 0, "4",
              isLightTheme, Modifier.weight(1f),
          )
        }
      }
    }

    /**
     * Draws one bordered slot 134dp tall, layered in this order: the uploaded image with its ALT
     * badge, or an add button; a progress spinner when this slot is uploading; and the label chip,
     * drawn last so it stays on top.
     */
    @Composable
    @JvmStatic
    public fun ProfileImageSlot(
      image: ProfileImage?,
      uploadingImageIndex: Int,
      isUploadingImage: Boolean,
      actions: EditProfileActions,
      startSpacing: Int,
      endSpacing: Int,
      label: String,
      isLightTheme: Boolean,
      modifier: Modifier,
    ) {
      Box(
          modifier = modifier
              .height(134.dp)
              .border(1.dp, if (isLightTheme) AppColors.borderLight else AppColors.borderDark, RoundedCornerShape(12.dp)),
      ) {
        val url = image?.url
        // An image counts as present only when its url is non-empty. Otherwise the add button
        // shows unless an upload is running in any slot.
        if (image != null && url != null && url.length > 0) {
          NetworkImage(
              url,
              "Uploaded Image $label",
              Modifier
                  .height(134.dp)
                  .clip(RoundedCornerShape(12.dp))
                  .border(
                      1.dp,
                      if (isLightTheme) AppColors.borderLight else AppColors.borderDark,
                      RoundedCornerShape(12.dp),
                  )
                  .clickable { actions.onImageClick(label) },
          )
          // The badge color is used at 48% alpha as the fill and at full alpha as the border.
          // Tapping the badge passes the whole image to onAltTextClick, while tapping the image
          // passes only the label.
          val badgeColor = if (isLightTheme) AppColors.textOnLight else AppColors.badgeOnDark
          Box(
              modifier = Modifier
                  .align(Alignment.BottomStart)
                  .padding(start = 6.dp, bottom = 6.dp)
                  .background(badgeColor.copy(alpha = 0.48f), RoundedCornerShape(16.dp))
                  .border(1.dp, badgeColor, RoundedCornerShape(16.dp))
                  .clickable { actions.onAltTextClick(image) },
          ) {
            // clearAndSetSemantics replaces the "+ ALT" text with the slot label for accessibility
            // services.
            Text(
                text = "+ ALT",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 9.dp, vertical = 6.dp)
                    .clearAndSetSemantics { contentDescription = label },
                color = MaterialTheme.colorScheme.primary,
                style = AppTypography.altLabel,
            )
          }
        } else if (!isUploadingImage) {
          AddImageButton(
              isLightTheme = isLightTheme,
              modifier = Modifier
                  .align(Alignment.Center)
                  .semantics(mergeDescendants = true) { contentDescription = label },
              onClick = { actions.onAddImageClick(label) },
          )
        }
        // label.toInt() throws NumberFormatException for a non-numeric label, so labels must be
        // digits. For example, uploadingImageIndex 3 with isUploadingImage true shows the spinner
        // on slot "3" only.
        if (uploadingImageIndex == label.toInt() && isUploadingImage) {
          CircularProgressIndicator(
              modifier = Modifier.size(40.dp).align(Alignment.Center),
              color = if (isLightTheme) AppColors.progressLight else AppColors.progressDark,
          )
        } else if (image == null) {
          AddImageButton(
              isLightTheme = isLightTheme,
              modifier = Modifier
                  .align(Alignment.Center)
                  .semantics(mergeDescendants = true) { contentDescription = label },
              onClick = {
                if (!isUploadingImage) {
                  // A tap is dropped while any slot is uploading, not only this one.
                  actions.onAddImageClick(label)
                }
              },
          )
        }
        // The label chip sits in the top-end corner, 6dp inset, and is the last child, so it draws
        // over the image.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 6.dp, end = 6.dp)
                .background(AppColors.labelBackground, CircleShape),
        ) {
          Text(
              text = label,
              modifier = Modifier
                  .align(Alignment.Center)
                  .padding(horizontal = 6.dp, vertical = 3.dp)
                  .clip(CircleShape),
              color = if (isLightTheme) AppColors.textOnLight else AppColors.textOnDark,
              style = AppTypography.caption,
          )
        }
      }
    }

    /**
     * Folds the three parts together with the 31-multiplier scheme, starting from a fixed offset.
     * Equal type, id and request give equal hashes, and Int arithmetic wraps silently on overflow.
     */
    @JvmStatic
    public fun queryChannelHash(channelType: String, channelId: String, request: QueryChannelRequest): Int =
        ((channelType.hashCode() - 265582555) * 31 + channelId.hashCode()) * 31 + request.hashCode()

    /**
     * The default width is 75% of the screen width in dp, so a 360dp screen gives 270dp;
     * fillMaxWidth overrides it. Descendant semantics are merged so the preview is announced by
     * its title.
     */
    @Composable
    @JvmStatic
    public fun UrlPreview(
      modifier: Modifier,
      urlMetadata: UrlMetadata,
      width: Dp = (LocalConfiguration.current.screenWidthDp * 0.75).dp,
      fillMaxWidth: Boolean = false,
      onDismiss: (() -> Unit)? = null,
    ) {
      Box(
          modifier = (if (fillMaxWidth) modifier.fillMaxWidth() else modifier.width(width))
              .semantics(mergeDescendants = true) { contentDescription = urlMetadata.title },
      ) {
        val imageUrl = urlMetadata.imageUrl
        Column(
            modifier = (if (imageUrl.length > 0 || onDismiss == null) Modifier else Modifier.padding(end = 36.dp))
                .fillMaxWidth(),
        ) {
          // An empty imageUrl skips the image entirely, and the title becomes the first line.
          if (imageUrl.length > 0) {
            Image(
                painter = rememberAsyncImagePainter(imageUrl),
                contentDescription = null,
                modifier = Modifier.height(150.dp).fillMaxWidth().clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
            )
          }
          Text(
              text = urlMetadata.title,
              modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
              color = MaterialTheme.colorScheme.primary,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = AppTypography.previewTitle,
          )
          Text(
              text = urlMetadata.description,
              modifier = Modifier.fillMaxWidth().padding(top = 3.dp),
              color = MaterialTheme.colorScheme.secondary,
              overflow = TextOverflow.Ellipsis,
              maxLines = 2,
              style = AppTypography.body,
          )
          // The site name is prefixed with "From " and allowed two lines, while the title is
          // limited to one.
          Text(
              text = "From " + urlMetadata.siteName,
              modifier = Modifier.fillMaxWidth().padding(top = 3.dp),
              color = AppColors.labelBackground,
              overflow = TextOverflow.Ellipsis,
              maxLines = 2,
              style = AppTypography.small,
          )
        }
        if (onDismiss != null) {
          // With an image, the close icon is padded 6dp into the image corner. Without one it sits
          // flush at the top end, beside the inset text.
          Image(
              painter = painterResource(R.drawable.ic_bottoms_heeet_close),
              contentDescription = null,
              modifier = (if (imageUrl.length > 0) Modifier.padding(top = 6.dp, end = 6.dp) else Modifier)
                  .size(30.dp)
                  .align(Alignment.TopEnd)
                  .clickable { onDismiss() },
          )
        }
      }
    }

    @Composable
    @JvmStatic
    public fun SearchTextField(
      modifier: Modifier,
      onValueChange: (String) -> Unit,
      keyboardOptions: KeyboardOptions,
      keyboardActions: KeyboardActions,
      textStyle: TextStyle,
      initialText: String = "",
      hintText: String,
      hintTextStyle: TextStyle,
      hintColor: Color,
      singleLine: Boolean = true,
      showSearchIcon: Boolean = true,
    ) {
      // The cursor and icon colors follow the system dark setting, not the app theme.
      val isDarkTheme = isSystemInDarkTheme()
      Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Text state is seeded once from initialText. remember has no key, so a later change to
        // initialText does not reset the field. Each edit updates this state first, then forwards
        // the string to onValueChange.
        val searchState = remember { mutableStateOf(TextFieldValue(initialText)) }
        BasicTextField(
            value = searchState.value.text,
            onValueChange = { newText ->
              searchState.value = TextFieldValue(newText)
              onValueChange(newText)
            },
            modifier = Modifier.weight(1f).padding(start = 12.dp),
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            cursorBrush = SolidColor(if (isDarkTheme) AppColors.textOnDark else AppColors.textOnLight),
            decorationBox = { innerTextField ->
              if (searchState.value.text.isEmpty()) {
                // The hint is drawn before the inner field and only while the text is empty, so it
                // disappears with the first typed character.
                Text(text = hintText, color = hintColor, style = hintTextStyle)
              }
              innerTextField()
            },
        )
        // The search icon is decorative spacing at the end; it has no click handler and only
        // carries the "Search" description.
        if (showSearchIcon) {
          Image(
              painter = painterResource(R.drawable.ic_search),
              contentDescription = "Search",
              modifier = Modifier.padding(start = 12.dp, end = 9.dp),
              colorFilter = ColorFilter.tint(if (isDarkTheme) AppColors.textOnDark else AppColors.textOnLight),
          )
        }
      }
    }

    /**
     * Uses the same 31-multiplier scheme as queryChannelHash with its own fixed start. A null
     * extra contributes 0, so a null extra and an extra whose hashCode is 0 collide.
     */
    @JvmStatic
    public fun keyHash(key: String, channelType: String, channelId: String, extra: String?): Int =
        (((key.hashCode() + 2079109742) * 31 + channelType.hashCode()) * 31 + channelId.hashCode()) * 31 +
            (extra?.hashCode() ?: 0)

    /** Adds width, height, resize and crop parameters to a Stream CDN image URL when resizing is enabled. */
    @JvmStatic
    public fun applyStreamCdnImageResizing(url: String, streamCdnImageResizing: StreamCdnImageResizing): String {
      // When resizing is disabled, the URL is returned untouched without parsing it.
      if (!streamCdnImageResizing.imageResizingEnabled) {
        return url
      }
      val logger = StreamLog.getLogger("Chat:resizedStreamCdnImageUrl")
      // The original size comes from the ow and oh query parameters. If either is missing the
      // result is null. A non-numeric value throws inside the try, is logged as a warning and also
      // gives null.
      val dimensions = try {
        val uri = Uri.parse(url)
        val originalWidth = uri.getQueryParameter("ow")?.toInt()
        val originalHeight = uri.getQueryParameter("oh")?.toInt()
        if (originalHeight != null && originalWidth != null) {
          StreamCdnOriginalImageDimensions(originalWidth, originalHeight)
        } else {
          null
        }
      } catch (e: Exception) {
        StreamLog.getLogger("Chat: getStreamCDNHostedImageDimensions").w {
          "Failed to parse Stream CDN image dimensions from the URL:\n ${e.stackTraceToString()}"
        }
        null
      }
      // No known original size means there is nothing to scale from, so the URL is returned
      // unchanged.
      if (dimensions == null) {
        logger.d {
          "Image not hosted by Stream's CDN or not containing original width and height query parameters was not resized"
        }
        return url
      }
      val uri = Uri.parse(url)
      // A URL that already has any of w, h, resize or crop is returned as is, so parameters are
      // never appended twice.
      if (uri.queryParameterNames.intersect(listOf("w", "h", "resize", "crop")).isNotEmpty()) {
        logger.i {
          "Image URL already contains resizing parameters. Please apply resizing parameters only to original image URLs."
        }
        return url
      }
      // The percentages scale the original size and toInt truncates. For example, ow=1000 and
      // oh=800 with 0.5 and 0.25 give w=500 and h=200, and 0.333 of 1000 gives 333.
      val resizedWidth = (dimensions.originalWidth * streamCdnImageResizing.resizedWidthPercentage).toInt()
      val resizedHeight = (dimensions.originalHeight * streamCdnImageResizing.resizedHeightPercentage).toInt()
      var builder = uri.buildUpon()
          .appendQueryParameter("w", resizedWidth.toString())
          .appendQueryParameter("h", resizedHeight.toString())
      // The resize and crop parameters are appended only when their modes are set; otherwise only
      // w and h are added.
      val resizeMode = streamCdnImageResizing.resizeMode?.queryParameterName
      if (resizeMode != null) {
        builder = builder.appendQueryParameter("resize", resizeMode)
      }
      val cropMode = streamCdnImageResizing.cropMode?.queryParameterName
      if (cropMode != null) {
        builder = builder.appendQueryParameter("crop", cropMode)
      }
      val resizedUrl = builder.build().toString()
      logger.d { "Resized Stream CDN hosted image URL: $resizedUrl" }
      return resizedUrl
    }

    /**
     * The block never resumes the continuation, so the caller stays suspended until its job is
     * cancelled and then throws CancellationException. It cannot return normally, hence the
     * Nothing type.
     */
    @JvmStatic
    public suspend fun awaitCancellation(): Nothing = suspendCancellableCoroutine {}

    /**
     * Expects an int count followed by a UTF string and a boolean per trigger, read with
     * ObjectInputStream primitives. Empty input yields an empty set without opening a stream. A
     * LinkedHashSet keeps the stored order.
     */
    @JvmStatic
    public fun byteArrayToSetOfTriggers(bytes: ByteArray): LinkedHashSet<ContentUriTrigger> {
      val triggers = LinkedHashSet<ContentUriTrigger>()
      if (bytes.isEmpty()) {
        return triggers
      }
      ByteArrayInputStream(bytes).use { inputStream ->
        try {
          ObjectInputStream(inputStream).use { objectInputStream ->
            repeat(objectInputStream.readInt()) {
              val uri = Uri.parse(objectInputStream.readUTF())
              val triggeredForDescendants = objectInputStream.readBoolean()
              triggers.add(ContentUriTrigger(uri, triggeredForDescendants))
            }
          }
        } catch (e: IOException) {
          // On IOException, for example truncated data or a bad stream header, the stack trace is
          // printed and the triggers read so far are returned, so partial input gives a partial
          // set.
          e.printStackTrace()
        }
      }
      return triggers
    }

    @JvmStatic
    public fun charsetOf(headerValue: HeaderValueWithParameters): Charset? {
      // Returns null both when the charset parameter is absent and when the name is illegal or
      // unsupported. Both of those exceptions extend IllegalArgumentException, so this catch
      // covers them.
      val name = headerValue.parameter("charset") ?: return null
      return try {
        Charset.forName(name)
      } catch (e: IllegalArgumentException) {
        null
      }
    }

    @JvmStatic
    public fun checkParallelism(parallelism: Int) {
      // Zero or a negative level throws IllegalArgumentException, with the offending value in the
      // message.
      require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    /** Values with a non-zero low word come first; ties are ordered by the float stored in the high word. */
    @JvmStatic
    public fun comparePacked(first: Long, second: Long): Int {
      // The low 32 bits act only as a flag: any non-zero value counts as set, whatever its
      // magnitude.
      val firstFlag = (first and 0xffffffffL).toInt() != 0
      val secondFlag = (second and 0xffffffffL).toInt() != 0
      // A flagged value sorts before an unflagged one, regardless of the float.
      if (firstFlag != secondFlag) {
        return if (firstFlag) -1 else 1
      }
      // The high word's bits are reinterpreted as a float, not converted from an integer. For
      // example, 2.5f against 1.0f gives signum(1.5) = 1, so first sorts after second. Equal
      // floats give 0, and a NaN difference also gives 0, because NaN.toInt() is 0.
      return Math.signum(Float.fromBits((first shr 32).toInt()) - Float.fromBits((second shr 32).toInt())).toInt()
    }

    /**
     * An empty side is dropped, so no composite wraps a single list. Only when both sides have
     * annotations is a CompositeAnnotations built, with first passed before second.
     */
    @JvmStatic
    public fun composeAnnotations(first: Annotations, second: Annotations): Annotations = when {
      first.isEmpty() -> second
      second.isEmpty() -> first
      else -> CompositeAnnotations(first, second)
    }

    /**
     * Returns at once, with the copy running in a launched coroutine that reads the whole source
     * into memory and then writes it to first, then second. The Unconfined dispatcher starts it on
     * the caller's thread until it first suspends.
     */
    @JvmStatic
    public fun copyToBoth(channel: ByteReadChannel, first: ByteWriteChannel, second: ByteWriteChannel) {
      GlobalScope.launch(Dispatchers.Unconfined) {
        val bytes = channel.readRemaining().readBytes()
        first.writeFully(bytes)
        second.writeFully(bytes)
      }.invokeOnCompletion { cause ->
        first.close(cause)
        second.close(cause)
      }
    }

    @JvmStatic
    public fun logDebug(tag: String, message: String, arg: Any?) {
      // The tag goes through getTag so the length limit applies. Formatting runs only when DEBUG
      // is loggable for the shortened tag, which saves the String.format cost otherwise.
      val fullTag = getTag(tag)
      if (Log.isLoggable(fullTag, Log.DEBUG)) {
        Log.d(fullTag, String.format(message, arg))
      }
    }

    @JvmStatic
    public fun logDebugVarargs(tag: String, message: String, vararg args: Any?) {
      // Same as logDebug, except that all args are spread into String.format.
      val fullTag = getTag(tag)
      if (Log.isLoggable(fullTag, Log.DEBUG)) {
        Log.d(fullTag, String.format(message, *args))
      }
    }

    @JvmStatic
    public suspend fun delay(timeMillis: Long) {
      // A zero or negative delay returns at once without suspending.
      if (timeMillis <= 0) return
      return suspendCancellableCoroutine { continuation ->
        if (timeMillis < Long.MAX_VALUE) {
          delayOf(continuation.context).scheduleResumeAfterDelay(timeMillis, continuation)
        }
      }
    }

    /** Throws a [DependencyCycleException] when the dependencies between the [components] form a cycle. */
    @JvmStatic
    public fun detectCycles(components: ArrayList<Component<*>>) {
      // First pass: each component is indexed under every interface it provides, with a non-zero
      // type marking a set provider. Several set providers may share a key. A second plain
      // provider of the same interface throws IllegalArgumentException before any cycle check
      // runs.
      val dependencyGraph = HashMap<Dep, MutableSet<ComponentNode>>(components.size)
      for (component in components) {
        val node = ComponentNode(component)
        for (anInterface in component.providedInterfaces) {
          val isSet = component.type != 0
          val dep = Dep(anInterface, isSet)
          if (!dependencyGraph.containsKey(dep)) {
            dependencyGraph[dep] = HashSet()
          }
          val nodes = dependencyGraph[dep]!!
          if (nodes.isNotEmpty() && !isSet) {
            throw IllegalArgumentException("Multiple components provide $anInterface.")
          }
          nodes.add(node)
        }
      }
      for (nodes in dependencyGraph.values) {
        for (node in nodes) {
          // Second pass: each node is linked in both directions to the providers of its
          // dependencies. Dependencies with a non-zero injection are skipped, type 2 looks up set
          // providers, and a dependency without a provider adds no edge.
          for (dependency in node.component.dependencies) {
            if (dependency.injection != 0) continue
            val providers = dependencyGraph[Dep(dependency.anInterface, dependency.type == 2)] ?: continue
            for (provider in providers) {
              node.dependencies.add(provider)
              provider.dependents.add(node)
            }
          }
        }
      }
      // A component providing several interfaces appears under several keys but as the same node
      // object, so the HashSet holds it once.
      val allNodes = HashSet<ComponentNode>()
      for (nodes in dependencyGraph.values) {
        allNodes.addAll(nodes)
      }
      val roots = HashSet<ComponentNode>()
      for (node in allNodes) {
        if (node.dependents.isEmpty()) {
          roots.add(node)
        }
      }
      // Nodes are peeled starting from roots that nothing depends on, and removing a root can turn
      // its dependencies into new roots. For example, with A depending on B and B on A, neither is
      // a root, so visited stays 0.
      var visited = 0
      while (roots.isNotEmpty()) {
        val node = roots.iterator().next()
        roots.remove(node)
        visited++
        for (dependency in node.dependencies) {
          dependency.dependents.remove(node)
          if (dependency.dependents.isEmpty()) {
            roots.add(dependency)
          }
        }
      }
      // The check passes only when one node was peeled per component. Otherwise the nodes that
      // still have both dependents and dependencies are collected and thrown in
      // DependencyCycleException.
      if (visited == components.size) {
        return
      }
      val componentsInCycle = ArrayList<Component<*>>()
      for (node in allNodes) {
        if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
          componentsInCycle.add(node.component)
        }
      }
      throw DependencyCycleException(componentsInCycle)
    }

    @JvmStatic
    public fun logError(tag: String, message: String, exception: Exception) {
      // The exception is passed on so Log.e prints its stack trace. Like the debug helpers, it
      // checks isLoggable for the shortened tag first.
      val fullTag = getTag(tag)
      if (Log.isLoggable(fullTag, Log.ERROR)) {
        Log.e(fullTag, message, exception)
      }
    }

    /** Copies the [message] and its reply chain into the channel with [newCid]. */
    @JvmStatic
    public fun copyWithCid(message: Message, newCid: String): Message = message.copy(
        cid = newCid,
        replyTo = message.replyTo?.let { copyWithCid(it, newCid) },
    )

    /**
     * A null finder result short-circuits to null. Otherwise the found result is converted with
     * toKotlinJvmBinaryClass.
     */
    @JvmStatic
    public fun findKotlinClass(
      finder: KotlinClassFinder,
      classId: ClassId,
      jvmMetadataVersion: JvmMetadataVersion,
    ): KotlinJvmBinaryClass? = finder.findKotlinClassOrContent(classId, jvmMetadataVersion)?.toKotlinJvmBinaryClass()

    /**
     * Maps by ordinal, so reordering or inserting BackgroundType constants changes which drawable
     * each type gets. Ordinals 1, 6 and 9 share one drawable, and any ordinal above 11 throws.
     */
    @JvmStatic
    public fun backgroundRes(type: BackgroundType): Int = when (type.ordinal) {
      0 -> R.drawable.ic_bg_main
      1, 6, 9 -> R.drawable.ic_bg_onboard
      2 -> R.drawable.ic_bg_verify_code_profile
      3 -> R.drawable.ic_safe_place_bg
      4 -> R.drawable.ic_spoon_status_background
      5 -> R.drawable.ic_bg_restriction
      7 -> R.drawable.ic_feed_notification_bg
      8 -> R.drawable.ic_bg_chat
      10 -> R.drawable.ic_bg_match
      11 -> R.drawable.ic_bg_other
      else -> throw NoWhenBranchMatchedException()
    }

    /**
     * The given date is used only when both createdAt and createdLocallyAt are null.
     */
    @JvmStatic
    public fun getCreatedAtOrDefault(message: Message, date: Date): Date = getCreatedAtOrNull(message) ?: date
  }

  /**
   * isReady, refresh, onStart and onStateChanged have no default, so every concrete subclass must
   * implement them.
   */
  public abstract fun isReady(): Boolean

  public abstract fun refresh()

  public abstract fun onStart()

  /**
   * By default the flag is ignored, and a subclass must override this for enabling to have any
   * effect.
   */
  public open fun setEnabled(enabled: Boolean) {
    /* do nothing */
  }

  /**
   * Retry stays off unless a subclass overrides this.
   */
  public open fun canRetry(): Boolean = false

  public abstract fun onStateChanged(state: Boolean)
}
