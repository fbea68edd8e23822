/*
 * Builds, depending on the kind number fixed at construction, either a network API or HTTP client
 * from a Koin scope, or a value derived from two UI-state arguments. Kinds 0 to 9 read their
 * dependencies from the first argument as a Scope, and most higher kinds read the second argument.
 * Some kinds ignore both arguments and return a fixed object. Arguments are cast without checks,
 * so a caller must pass the types its kind expects or get a ClassCastException.
 */
package app.chat.wiring

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import app.messagelist.state.MessageListItem
import app.messagelist.state.MessageListItemMessage
import app.chat.state.ArrangementSpec
import app.chat.state.ChannelEvent
import app.chat.state.ChatState
import app.chat.state.ClearEvent
import app.chat.state.ClientEvent
import app.chat.state.CommentItemContent
import app.chat.state.FetchItemRequest
import app.chat.state.KotlinClassReflector
import app.chat.state.PostIdFormCoroutine
import app.chat.state.PronounViewModel
import app.chat.state.ProfileImageViewModel
import app.chat.state.ResetState
import app.chat.state.SocialLinks
import app.chat.state.ThreadRef
import app.chat.ui.MemberUsersMapper
import app.chat.ui.MessageUsersMapper
import app.chat.ui.WatcherUsersMapper
import app.config.Configurations
import app.continuations.UserDataRepository
import app.remote.api.EmailUpdateApi
import app.remote.api.HomeAddressApi
import app.remote.api.PromptApi as NearbyMerchantResponse
import app.remote.api.ProfileRemote
import app.remote.api.SearchApi
import app.remote.api.ShowSettingsApi
import app.remote.api.SocialApi
import app.remote.api.SocialApi2
import app.remote.api.UserBioApi
import app.ui.wrappers.ListScrollState
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.MessagesState
import io.getstream.chat.android.models.User
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.core.scope.Scope

/**
 * kind selects the branch in invoke and never changes after construction, so an instance always
 * yields the same sort of result.
 */
class ChatComponentFactory(private val kind: Int) :
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kinds 0 to 6 each need only the scope's HttpClient, resolved with no qualifier and
            // no parameters.
            0 -> {
                val scope = p1 as Scope
                return NearbyMerchantResponse(
                    httpClient = scope.get(HttpClient::class, null, null)
                )
            }

            1 -> {
                val scope = p1 as Scope
                return HomeAddressApi(
                    httpClient = scope.get(HttpClient::class, null, null)
                )
            }

            2 -> {
                val scope = p1 as Scope
                return SocialApi2(
                    httpClient = scope.get(HttpClient::class, null, null)
                )
            }

            3 -> {
                val scope = p1 as Scope
                return UserBioApi(
                    httpClient = scope.get(HttpClient::class, null, null)
                )
            }

            4 -> {
                val scope = p1 as Scope
                return ProfileRemote(
                    httpClient = scope.get(HttpClient::class, null, null)
                )
            }

            5 -> {
                val scope = p1 as Scope
                return ShowSettingsApi(
                    httpClient = scope.get(HttpClient::class, null, null)
                )
            }

            6 -> {
                val scope = p1 as Scope
                return EmailUpdateApi(
                    httpClient = scope.get(HttpClient::class, null, null)
                )
            }

            // Kinds 7 and 8 also resolve the user repository and configurations. The named
            // arguments keep each value in its slot although the two constructors list them in
            // different orders.
            7 -> {
                val scope = p1 as Scope
                return SocialApi(
                    httpClient = scope.get(HttpClient::class, null, null),
                    userStorage = scope.get(UserDataRepository::class, null, null),
                    configurations = scope.get(Configurations::class, null, null)
                )
            }

            8 -> {
                val scope = p1 as Scope
                return SearchApi(
                    httpClient = scope.get(HttpClient::class, null, null),
                    configurations = scope.get(Configurations::class, null, null),
                    userStorage = scope.get(UserDataRepository::class, null, null)
                )
            }

            9 -> {
                val scope = p1 as Scope
                // Builds a new OkHttp-backed client. The two untyped scope.get() calls take their
                // types from HttpClientSetup's parameters, so they resolve Configurations first
                // and UserDataRepository second.
                return HttpClient(
                    OkHttp,
                    HttpClientSetup(
                        scope.get(),
                        scope.get()
                    )
                )
            }
            10 -> {
                // Returns the Modifier companion, the empty modifier, and ignores both arguments.
                return Modifier
            }
            11 -> {
                return Unit
            }
            12 -> {
                // Gives a key for a list item: the message id for a message item, otherwise the
                // item's toString(). p1 is ignored.
                return when (val message = p2 as MessageListItem) {
                    is MessageListItemMessage -> message.message.id
                    else -> message.toString()
                }
            }
            13 -> {
                // The SaverScope is only cast, never used, but the cast still fails if p1 is
                // something else.
                p1 as SaverScope
                val state = p2 as ListScrollState
                // Saves the scroll position as a three-entry map. For example, index 4 and offset
                // 120 become firstVisibleItemIndex=4 and firstVisibleItemScrollOffset=120, stored
                // next to the offset handler object itself.
                return mapOf(
                    *arrayOf(
                        "firstVisibleItemIndex" to state.listState.firstVisibleItemIndex,
                        "firstVisibleItemScrollOffset" to state.listState.firstVisibleItemScrollOffset,
                        "messageOffsetHandler" to state.messageOffsetHandler
                    )
                )
            }
            14 -> {
                // Only the values of the message map are passed, so its keys are dropped, while
                // the user map is passed whole.
                return MessageUsersMapper.invoke(
                    (p1 as Map<String, Message>).values,
                    p2 as Map<String, User>
                )
            }
            15 -> {
                val messages = p2 as List<Message>
                // The loading flag is checked before the list. (true, any list) gives Loading,
                // (false, empty) gives OfflineNoResults, and (false, [m1, m2]) gives Result
                // holding those two messages.
                return when {
                    p1 as Boolean -> MessagesState.Loading
                    messages.isEmpty() -> MessagesState.OfflineNoResults
                    else -> MessagesState.Result(messages)
                }
            }
            16 -> {
                return WatcherUsersMapper.invoke(
                    (p1 as Map<String, User>).values,
                    p2 as Map<String, User>
                )
            }
            17 -> {
                val map = p1 as Map<String, ChannelUserRead>
                // A null user, or a user whose id has no entry in the map, gives null.
                val user = p2 as User?
                return user?.id?.let { map[it] }
            }
            18 -> {
                return MemberUsersMapper.invoke(
                    (p1 as Map<String, Member>).values,
                    p2 as Map<String, User>
                )
            }
            19 -> {
                // Builds state from the event's channel data; p1 is ignored.
                return ChatState((p2 as ChannelEvent).channelData)
            }
            20 -> {
                return ClearEvent
            }
            21 -> {
                return ProfileImageViewModel
            }
            22 -> {
                // Kinds 22 and 28 behave the same, copying primary and secondary from the links
                // into a new ArrangementSpec.
                val i = p2 as SocialLinks
                return ArrangementSpec(i.primary, i.secondary)
            }
            23 -> {
                return PronounViewModel(
                    (p2 as ClientEvent).channelRef
                )
            }
            24 -> {
                return ThreadRef(
                    (p2 as CommentItemContent).channelRef
                )
            }
            25 -> {
                // Kinds 25 and 27 both return this same ResetState object.
                return ResetState
            }
            26 -> {
                return KotlinClassReflector
            }
            27 -> {
                return ResetState
            }
            28 -> {
                val ef = p2 as SocialLinks
                return ArrangementSpec(ef.primary, ef.secondary)
            }
            else -> {
                // Any kind outside 0 to 28, negative numbers included, lands here, and a new
                // request is built on each call.
                return FetchItemRequest(PostIdFormCoroutine.LIFECYCLE_RESUME)
            }
        }
    }
}
