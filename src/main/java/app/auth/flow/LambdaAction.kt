// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.flow

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.banner.DefaultBannerDto
import app.builders.ObjectDescriptorBuilder
import app.chat.callbacks.ChatHandler
import app.chat.compose.ReactionType
import app.chat.queries.SearchQuery
import app.chat.repository.ChatRepo
import app.chat.repository.ResultMapper
import app.chat.result.ResultHelper
import app.chat.ui2.HashtagScreen
import app.chat.ui2.HashtagSearchViewModel
import app.chat.ui2.SearchHashtag
import app.dates.DateConverter
import app.dto.IceBreakersDto
import app.dto3.IceBreakerPromptDto
import app.dto3.SocialTypeWiseDto
import app.homeaddress2.HomeAddressResultDto
import app.imagepicker.events.AddProfilePictureState
import app.imagepicker.events.ClickWillDoLater
import app.navigation.Navigator
import app.notifications.permission.ClickTurnOnNotification
import app.preview.ui.FetchItemRequest
import app.pronouns.DeletePronoun as DeletePronounEffect
import app.pronouns.WelcomeViewModel
import app.search.GetSearchResult
import app.search.SearchViewModel
import app.search.SelectFilter
import app.serializers.SealedDescriptorBuilder
import io.getstream.android.push.permissions.DefaultNotificationPermissionHandler
import io.getstream.android.push.permissions.NotificationPermissionHandler
import io.getstream.android.push.permissions.snackbar.SnackbarNotificationPermissionHandler
import io.getstream.chat.android.client.api2.model.requests.QueryChannelsRequest
import io.getstream.chat.android.client.api2.model.requests.QueryUsersRequest
import io.getstream.chat.android.client.notifications.handler.DefaultUserIconBuilder
import io.getstream.chat.android.client.notifications.handler.UserIconBuilder
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.common.notifications.StreamCoilUserIconBuilder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.reflect.full.primaryConstructor
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.namingStrategy
import kotlinx.serialization.json.internal.putOrThrow

// Runs one of several captured callbacks, selected by [kind], on [receiver] and [payload].
class LambdaAction(
   val receiver: Any?,
   val kind: Int,
   val payload: Any?,
) : Function0<Any?> {

   /**
    * Secondary constructor that takes the same three values in a different order and requires the
    * receiver to be a Function1; it forwards them unchanged to the primary constructor.
    */
   constructor(payload: Any?, receiver: Function1<*, *>, kind: Int) : this(receiver, kind, payload)

   @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class, ExperimentalMaterial3Api::class)
   override fun invoke(): Any? {
      // Dispatches on kind. Every value not listed from 0 to 28, including negatives, falls to the
      // final branch. Each branch casts receiver and payload to the types it expects, so a
      // mismatched pairing throws ClassCastException when invoked rather than when constructed.
      return when (this.kind) {
         0 -> {
            val icebreakerTap = this.receiver as Function1<IceBreakersDto, Unit>
            val icebreakerItem = this.payload as IceBreakersDto
            icebreakerTap(icebreakerItem)
         }
         // Runs a message search on the handler's client with the payload as the query and returns
         // the client's result without mapping it.
         1 -> (this.receiver as ChatHandler).client.searchMessages(this.payload as SearchQuery)
         2 -> {
            val handler = this.receiver as ChatHandler
            val messageId = this.payload as String
            handler.client.getMessage(messageId)
         }
         3 -> {
            val repository = this.receiver as ChatRepo
            val queryUsersRequest = this.payload as QueryUsersRequest
            // Queries users as the repository's current user and passes the raw API result through
            // ResultHelper.mapResult with a ResultMapper bound to the same repository.
            ResultHelper.mapResult(
               repository.api.queryUsers(
                  repository.currentUser(),
                  queryUsersRequest
               ), ResultMapper(repository, 13)
            )
         }
         4 -> {
            val repository = this.receiver as ChatRepo
            val request = this.payload as QueryChannelsRequest
            // Same pattern as the user query, but against the channel API with a ResultMapper
            // built with a different integer argument.
            ResultHelper.mapResult(
               repository.channelApi.queryChannels(repository.currentUser(), request),
               ResultMapper(repository, 3)
            )
         }
         // The StateFlow is read when invoke runs, so the callback receives the latest value, not
         // the value at construction.
         5 -> (this.receiver as Function1<Any?, Any?>)(
            (this.payload as StateFlow<*>).value
         )

         // Taps are ignored while the profile picture state shows loading; otherwise
         // ClickWillDoLater is sent to the receiver callback.
         6 -> if ((this.payload as AddProfilePictureState).showLoading) Unit
                  else (this.receiver as Function1<Any, Unit>)(ClickWillDoLater)
         // From API 33 notifications need a runtime permission, so the launcher requests
         // POST_NOTIFICATIONS; on older versions the ClickTurnOnNotification event goes to the
         // receiver callback instead.
         7 -> if (Build.VERSION.SDK_INT >= 33) {
                  (this.payload as ActivityResultLauncher<String>).launch(
                     "android.permission.POST_NOTIFICATIONS"
                  )
               } else {
                  (this.receiver as Function1<Any, Unit>)(
                     ClickTurnOnNotification
                  )
               }
         8 -> (this.receiver as WelcomeViewModel).sendIntent(
            DeletePronounEffect(
               this.payload as String
            )
         )

         9 -> {
            val bannerTap = this.receiver as Function1<DefaultBannerDto, Unit>
            val defaultBannerItem = this.payload as DefaultBannerDto
            bannerTap(defaultBannerItem)
         }
         10 -> {
            val serialName = this.receiver as String
            val sealedSerializer = this.payload as SealedClassSerializer<*>
            buildSerialDescriptor(
               serialName,
               PolymorphicKind.SEALED,
               builder = SealedDescriptorBuilder(sealedSerializer, 0)
            )
         }
         11 -> {
            val addressTap = this.receiver as Function1<HomeAddressResultDto, Unit>
            addressTap(this.payload as HomeAddressResultDto)
         }
         // A null receiver string makes this a no-op; any non-null value, even an empty one, runs
         // the payload callback. Both paths yield Unit.
         12 -> run {
            if (this.receiver as String? == null) {} else (this.payload as () -> Unit)()
         }
         // If the receiver callback is non-null it runs, and its Unit result stops the elvis. Only
         // a null receiver opens the chooser sheet by setting the payload state to true.
         13 -> {
            val showChooserSheet = this.payload as MutableState<Boolean>
            (this.receiver as (() -> Unit)?)
               ?.invoke()
               ?: showChooserSheet.setValue(true)
         }
         // Sets the receiver flag and clears the payload flag, in that order, within one call.
         14 -> {
            (this.receiver as MutableState<Boolean>).value = true
            (this.payload as MutableState<Boolean>).value = false
         }
         // Shows the payload state only for non-null, non-empty text. It never sets the state back
         // to false, so an empty string leaves it as it was.
         15 -> {
            val visible = this.payload as MutableState<Boolean>
            val text = this.receiver as String?
            if (!(text == null || text.isEmpty())) {
               visible.value = true
            }
            Unit
         }
         16 -> {
            val reactionTap = this.receiver as Function1<String, Unit>
            val selectedReaction = this.payload as ReactionType
            // Maps the reaction by ordinal to the string passed on, for example ordinal 2 gives
            // "support". Any ordinal above 3 throws NoWhenBranchMatchedException.
            reactionTap(
               when (selectedReaction.ordinal) {
                  0 -> "cry"
                  1 -> "laugh"
                  2 -> "support"
                  3 -> "like"
                  else -> throw NoWhenBranchMatchedException()
               }
            )
         }
         17 -> {
            val confirmDate = this.payload as DatePickerState
            val onDismiss = this.receiver as Function1<LocalDate?, Unit>
            // Converts the picker's millis at UTC, so the calendar day matches the picker's
            // selection whatever the device zone. With no selection the callback gets null.
            val selectedDate = confirmDate.selectedDateMillis?.let { millis ->
               DateConverter()
               Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
            }
            onDismiss(selectedDate)
         }
         18 -> {
            val index = this.receiver as EnumSerializer<*>
            // An overridden descriptor is returned as is. Otherwise a descriptor named by the
            // payload is built with one required element per enum constant, in declaration order.
            index.overriddenDescriptorValue ?: EnumDescriptor(this.payload as String, index.enumValues.size).also { cache ->
               index.enumValues.forEach { entry ->
                  cache.addElement(entry.name, isOptional = false)
               }
            }
         }
         19 -> {
            val serialName = this.receiver as String
            val objectSerializer = this.payload as ObjectSerializer<*>
            buildSerialDescriptor(
               serialName,
               StructureKind.OBJECT,
               builder = ObjectDescriptorBuilder(objectSerializer, 22)
            )
         }
         20 -> {
            val promptTap = this.receiver as Function1<IceBreakerPromptDto, Unit>
            val promptItem = this.payload as IceBreakerPromptDto
            promptTap(promptItem)
         }
         21 -> {
            val socialTap = this.receiver as Function1<SocialTypeWiseDto, Unit>
            val socialItem = this.payload as SocialTypeWiseDto
            socialTap(socialItem)
         }
         22 -> {
            val activity = this.receiver as MediaGalleryPreviewActivity
            val attachment = this.payload as Attachment

            // The launched job is kept in fileSharingJob so it stays reachable from the activity.
            // The prompted attachment is cleared right after launch, whether or not the job has
            // finished.
            activity.fileSharingJob = activity.lifecycleScope.launch(
               block = FetchItemRequest(activity, attachment, null)
            )
            activity.mediaGalleryPreviewViewModel.promptedAttachment = null

         }
         23 -> {
            val descriptor = this.receiver as SerialDescriptor
            val json = this.payload as Json
            // Builds a name-to-element-index map used to look up JSON keys. LinkedHashMap keeps
            // insertion order, so for each element its @JsonNames aliases come before its own
            // name.
            val map = LinkedHashMap<String, Int>()
            // Lowercasing applies only when the Json configuration decodes enums
            // case-insensitively and the descriptor is an enum. For example, a constant RED with
            // alias "Crimson" maps both "crimson" and "red" to its index.
            val useLowercaseEnums =
               json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
            val strategy = descriptor.namingStrategy(json)
            // For a class whose element 0 carries @JsonNames("first", "fname") and no naming
            // strategy, the map ends up as first to 0 and fname to 0. putOrThrow reports a
            // conflict when a name is already present.
            for (elementIndex in 0 until descriptor.elementsCount) {
               descriptor.getElementAnnotations(elementIndex)
                  .filterIsInstance<JsonNames>()
                  .singleOrNull()
                  ?.names
                  ?.forEach { name ->
                     putOrThrow(map, descriptor, if (useLowercaseEnums) name.lowercase() else name, elementIndex)
                  }
               // The element's own name is added lowercased for case-insensitive enums, or as
               // transformed by the naming strategy when one is set; otherwise the map holds only
               // @JsonNames alternatives.
               val nameToPut = if (useLowercaseEnums) descriptor.getElementName(elementIndex).lowercase()
                  else strategy?.serialNameForJson(descriptor, elementIndex, descriptor.getElementName(elementIndex))
               if (nameToPut != null) {
                  putOrThrow(map, descriptor, nameToPut, elementIndex)
               }
            }
            // Returns the shared empty map when no element produced any name, instead of an empty
            // LinkedHashMap.
            if (map.isEmpty()) emptyMap() else map
         }

         24 -> {
            val searchState = this.payload as MutableState<String>
            val searchVm = this.receiver as SearchViewModel
            // The state is cleared first, so the search intent is built from the cleared value,
            // the empty string.
            searchState.value = ""
            searchVm.sendIntent(
               GetSearchResult(
                  searchState.value
               )
            )
         }
         25 -> {
            val filterVm = this.receiver as SearchViewModel
            val filterValue = this.payload as String
            filterVm.sendIntent(
               SelectFilter(filterValue)
            )
         }
         26 -> {
            val hashtagNav = this.receiver as Navigator
            val selected = this.payload as String
            // The selected tag gets a leading hash, so "kotlin" becomes the route argument
            // "#kotlin". Navigation happens only when the current screen is not already a
            // HashtagScreen, whatever tag it shows, so repeated taps there add no new entries.
            val hashtagRoute = HashtagScreen("#$selected")
            if (hashtagNav.current() !is HashtagScreen) {
               hashtagNav.navigate(hashtagRoute)
            }
            Unit
         }
         27 -> {
            val hashtagVm = this.receiver as HashtagSearchViewModel
            val hashtagState = this.payload as MutableState<String>
            // Same clear-then-send order as the search reset: the hashtag intent carries the empty
            // string.
            hashtagState.value = ""
            hashtagVm.sendIntent(
               SearchHashtag(
                  hashtagState.value
               )
            )
         }
         28 -> {
            val appCtx = (this.receiver as Context).applicationContext
            // The snackbar handler is built by reflection from the application context. If there
            // is no primary constructor, or the call throws, runCatching catches the failed cast
            // or exception and the default handler is returned. The default argument is evaluated
            // before the reflective attempt.
            runCatching {
               SnackbarNotificationPermissionHandler::class.primaryConstructor
                  ?.call(appCtx) as NotificationPermissionHandler
            }.getOrDefault(
               DefaultNotificationPermissionHandler.createDefaultNotificationPermissionHandler(appCtx as Application)
            )
         }
         else -> (this.receiver as Context).applicationContext.let { appCtx ->
            runCatching {
               // The same reflective fallback as the permission handler: it tries the Coil-based
               // icon builder and returns DefaultUserIconBuilder for the application context if
               // construction fails.
               StreamCoilUserIconBuilder::class.primaryConstructor
                  ?.call(appCtx) as UserIconBuilder
            }.getOrDefault(DefaultUserIconBuilder(appCtx))
         }
      }
   }
}
