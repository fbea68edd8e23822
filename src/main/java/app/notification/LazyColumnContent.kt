/*
 * Builds list content for several screens through one Function1, whose integer branch is set at
 * construction and picks how the untyped state, extra, enabled and onIntent fields are cast and
 * used. Branches 0, 1, 2, 3 and 5 and the default branch receive a LazyRowScope. They add item or
 * items entries for notifications, a home address form, pronouns, supports, friends and health
 * tags. Branch 4 builds no UI: it takes a list of user statuses, merges friend statuses into a
 * feed view model's state, filters and combines feeds, and launches a load in the view model's
 * scope. Every branch returns Unit.
 */
package app.notification

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.address.HomeAddressState
import app.auth.flow.IntentAdapter
import app.feed.model.Actor
import app.feed.model.FeedResult
import app.feed.model.UserDetails
import app.feed.model.UserStatusDto
import app.feed6.FeedScreenState
import app.feed6.FeedViewModel
import app.feed6.LoadFeedContinuation
import app.friends2.FriendItemRenderer
import app.friends2.FriendsListScreenState
import app.friends2.FriendsScreenDefaults
import app.friends2.NullResultFunction
import app.peldabex.ui.HealthState
import app.peldabex.ui.PeldaBexItemContent
import app.peldabex.ui.PeldaBexScreen
import app.peldabex.ui.NoOpIntentHandler
import app.ipc.CoroutineLauncher
import app.list.HealthTagsScreen
import app.list.IgnoreIntentHandler
import app.list.ItemRowContent
import app.list.SupportState
import app.preference.ComposeScreenLambda
import app.pronoun.IndexedMapper
import app.pronoun.NullResultMapper
import app.pronoun.PronounItemContent
import app.pronoun.PronounScreen
import app.pronoun.PronounScreenState
import app.ui.wrappers.LazyRowScope
import kotlin.jvm.internal.Ref.ObjectRef
import result.Result

/**
 * Fields are typed Any? so one class can serve every branch; invoke casts them, and a mismatch
 * between the branch and the constructor arguments throws ClassCastException only when invoke
 * runs.
 */
class LazyColumnContent : Function1<Any?, Any?> {
    /**
     * Selects the case in invoke; any value other than 0 to 5 falls through to the health-tags
     * branch.
     */
    val branch: Int
    val state: Any?
    val extra: Any?
    val enabled: Boolean
    /**
     * Intent handler for the UI branches; for branch 4 it holds the FeedViewModel instead.
     */
    val onIntent: Any?

    constructor(state: Any?, extra: X2.a_2, enabled: Boolean, onIntent: Function1<*, *>, branch: Int) {
        this.branch = branch
        this.state = state
        this.extra = extra
        this.enabled = enabled
        this.onIntent = onIntent
    }

    /**
     * Same fields as the first constructor in a different parameter order; extra is untyped here,
     * and the chosen branch decides what it must be cast to.
     */
    constructor(state: Any?, enabled: Boolean, onIntent: Function1<*, *>, extra: Any?, branch: Int) {
        this.branch = branch
        this.state = state
        this.enabled = enabled
        this.onIntent = onIntent
        this.extra = extra
    }

    /**
     * Feed constructor: branch is fixed at 4, with the feed list holder as state, the
     * FeedViewModel as onIntent and a Result as extra.
     */
    constructor(state: ObjectRef<*>, onIntent: FeedViewModel, enabled: Boolean, extra: Result<*>) {
        this.branch = 4
        this.state = state
        this.onIntent = onIntent
        this.enabled = enabled
        this.extra = extra
    }

    /**
     * p1 is the LazyRowScope for the UI branches and the list of user statuses for branch 4.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val scope = p1 as LazyRowScope
                val screenState = state as NotificationScreenState
                val intentHandler = onIntent as Function1<*, *>
                val listState = extra as LazyListState
                // The first fixed slot always comes before the unread section.
                LazyRowScope.item(scope, ComposableSingletons.firstSlot)
                val unread = screenState.unreadNotifications
                val empty = unread.isEmpty()
                // An empty unread list gets a single placeholder slot instead of item rows.
                if (empty) {
                    LazyRowScope.item(scope, ComposableSingletons.secondSlot)
                } else {
                    val size = unread.size
                    val contentType = ListItemGetter(unread)
                    val renderer = NotificationItemShapeRenderer(unread, screenState, enabled, intentHandler)
                    // One entry per unread notification; a ListItemGetter built over the same list
                    // is passed along with the renderer.
                    scope.items(size, null, contentType, e0.a_2(-1091073711, true, renderer))
                }
                val unreadLoading = screenState.isUnreadLoading
                val refreshing = screenState.isPushPullRefresh
                // The loading row is added only while unread notifications load and no push-pull
                // refresh is active; with both flags true, nothing is added.
                if (unreadLoading && !refreshing) {
                    LazyRowScope.item(scope, ComposableSingletons.thirdSlot)
                }
                // onIntent must be an IntentAdapter here, not just any Function1, or the cast
                // throws.
                val adapter = intentHandler as IntentAdapter
                // ItemListContent gets 0 here and 1 after the read section, so the same class
                // fills two positions in the list.
                val firstContent = ItemListContent(screenState, listState, adapter, 0)
                LazyRowScope.item(scope, e0.a_2(-605735943, true, firstContent))
                // The read section appears only after all unread pages are loaded. With no unread
                // items, everything loaded, two read items and nothing loading, the rows are
                // firstSlot, secondSlot, content 0, fourthSlot, two read rows, then content 1.
                if (screenState.isAllUnreadLoaded) {
                    LazyRowScope.item(scope, ComposableSingletons.fourthSlot)
                    val read = screenState.readNotifications
                    if (read.isEmpty()) {
                        LazyRowScope.item(scope, ComposableSingletons.fifthSlot)
                    } else {
                        val size = read.size
                        val contentType = FriendItemGetter(read)
                        val renderer = FriendItemShapeRenderer(read, screenState, enabled, intentHandler)
                        scope.items(size, null, contentType, e0.a_2(-1091073711, true, renderer))
                    }
                    // Same rule as the unread loading row, using the read loading flag.
                    if (screenState.isReadLoading && !refreshing) {
                        LazyRowScope.item(scope, ComposableSingletons.sixthSlot)
                    }
                }
                val secondContent = ItemListContent(screenState, listState, adapter, 1)
                LazyRowScope.item(scope, e0.a_2(-554692328, true, secondContent))
                return Unit
            }
            1 -> {
                val scope = p1 as LazyRowScope
                val addressState = state as HomeAddressState
                val intentHandler = onIntent as Function1<*, *>
                val textFieldValue = extra as MutableState<*>
                val adapter = intentHandler as IntentAdapter
                // A single item hosts the whole address form, which receives the MutableState
                // passed as extra.
                val content = ComposeScreenLambda(adapter, addressState, textFieldValue, enabled)
                LazyRowScope.item(scope, e0.a_2(-836202654, true, content))
                return Unit
            }
            2 -> {
                val scope = p1 as LazyRowScope
                val pronounState = state as PronounScreenState
                val screen = extra as PronounScreen
                val intentHandler = onIntent as Function1<*, *>
                // The row count follows the filtered pronoun list; an empty list adds no rows.
                val pronouns = pronounState.filteredPronoun
                val size = pronouns.size
                val mapper = NullResultMapper
                val contentType = IndexedMapper(mapper, pronouns)
                val content = PronounItemContent(pronouns, pronounState, screen, enabled, intentHandler)
                scope.items(size, null, contentType, e0.a_2(-632812321, true, content))
                return Unit
            }
            3 -> {
                val scope = p1 as LazyRowScope
                val supportState = state as SupportState
                val screen = extra as HealthTagsScreen
                val intentHandler = onIntent as Function1<*, *>
                // Same pattern as the pronoun branch, applied to the fetched supports.
                val supports = supportState.fetchedSupports
                val size = supports.size
                val mapper = IgnoreIntentHandler
                val contentType = app.list.IndexedItemMapper(mapper, supports)
                val content = ItemRowContent(supports, supportState, screen, enabled, intentHandler)
                scope.items(size, null, contentType, e0.a_2(-632812321, true, content))
                return Unit
            }
            4 -> {
                // Branch 4 expects p1 to be a List of UserStatusDto and state to be an ObjectRef
                // holding the fetched feeds; that ObjectRef is reassigned below.
                val userStatuses = p1 as List<UserStatusDto>
                val feedResult = state as ObjectRef<List<FeedResult?>>
                val viewModel = onIntent as FeedViewModel
                val result = extra as Result<*>
                val iterator = userStatuses.iterator()
                // uiState.value is re-read at each use; the friend-status map of whichever state
                // is current is changed in place with put, and no new state is emitted.
                val uiState = viewModel.uiState
                while (true) {
                    val hasNext = iterator.hasNext()
                    if (!hasNext) {
                        break
                    }
                    // Each status overwrites any earlier entry for the same user id, so the last
                    // one in the list wins.
                    val status = iterator.next() as UserStatusDto
                    (uiState.value as FeedScreenState).userFriendStatusMap.put(status.getUserId(), status.getFriendStatus())
                }
                // copy the cached friend status onto each feed's user data
                val feedIterator = feedResult.element.iterator()
                // index tracks the position so that each updated feed is written back into the
                // same slot of the list.
                var index = 0
                while (true) {
                    val hasNext = feedIterator.hasNext()
                    var updatedActor: Actor? = null
                    if (!hasNext) {
                        break
                    }
                    val item = feedIterator.next()
                    val nextIndex = index + 1
                    val feed = item as FeedResult?
                    val actor = feed?.actor
                    val userData = actor?.userData
                    // A feed without an actor or user data looks up a null key.
                    val userId = if (feed != null && actor != null && userData != null) userData.userId else null
                    var friendStatus = (uiState.value as FeedScreenState).userFriendStatusMap[userId] as String?
                    if (feed != null) {
                        val currentActor = feed.actor
                        if (currentActor != null) {
                            val currentUserData = currentActor.userData
                            if (currentUserData != null) {
                                // A user with no recorded status gets an empty string rather than
                                // null.
                                if (friendStatus == null) {
                                    friendStatus = ""
                                }
                                val updatedUserData = UserDetails.withFriendStatus(currentUserData, friendStatus)
                                updatedActor = Actor.withUserData(feed.actor, updatedUserData)
                            }
                        }
                        feed.actor = updatedActor!!
                    }
                    (feedResult.element as MutableList<FeedResult?>).set(index, feed)
                    index = nextIndex
                }
                // combined is kept separate from filtered so that existing feeds can be placed
                // ahead of the new ones.
                val combined = ArrayList<FeedResult?>()
                val feeds = feedResult.element
                val filtered = ArrayList<FeedResult?>()
                // keep only feeds whose user id is positive
                for (entry in feeds) {
                    val candidate = entry
                    val feed = candidate as FeedResult?
                    if (feed?.actor != null && feed.actor!!.userData!!.userId!! > 0) {
                        filtered.add(candidate)
                    }
                }
                // The shared ObjectRef now holds only the filtered list, and any other holder of
                // that reference sees it.
                feedResult.element = filtered
                // Existing feeds are kept only when the state is not refreshing and enabled is
                // false. For example, current [A, B] plus new [C] gives [A, B, C], while a refresh
                // or enabled set to true gives just [C].
                if (!(uiState.value as FeedScreenState).isRefreshing && !enabled) {
                    val currentFeeds = (uiState.value as FeedScreenState).feeds
                    if (currentFeeds != null) {
                        combined.addAll(currentFeeds)
                    }
                }
                combined.addAll(feedResult.element)
                // The combined list and the Result go to LoadFeedContinuation, which is launched
                // in the view model's scope instead of running inline.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    LoadFeedContinuation(viewModel, combined, result, null),
                    3
                )
                return Unit
            }
            5 -> {
                val scope = p1 as LazyRowScope
                val friendsState = state as FriendsListScreenState
                val intentHandler = onIntent as Function1<*, *>
                val navigator = extra as Z2.a_2
                // One row per friend, followed by a loading footer while the list is still
                // loading.
                val friends = friendsState.friendList
                val size = friends.size
                val mapper = NullResultFunction
                val contentType = app.friends2.IndexedItemMapper(mapper, friends)
                val renderer = FriendItemRenderer(friends, enabled, friendsState, intentHandler, navigator)
                scope.items(size, null, contentType, e0.a_2(-632812321, true, renderer))
                if (friendsState.isLoading) {
                    LazyRowScope.item(scope, FriendsScreenDefaults.composableLambda)
                }
                return Unit
            }
            else -> {
                val scope = p1 as LazyRowScope
                val healthState = state as HealthState
                val screen = extra as PeldaBexScreen
                val intentHandler = onIntent as Function1<*, *>
                // Default branch: the same single items call as for pronouns and supports, applied
                // to the fetched health tags.
                val healthTags = healthState.fetchedHealthTags
                val size = healthTags.size
                val mapper = NoOpIntentHandler
                val contentType = app.peldabex.ui.IndexedItemMapper(mapper, healthTags)
                val content = PeldaBexItemContent(healthTags, healthState, screen, enabled, intentHandler)
                scope.items(size, null, contentType, e0.a_2(-632812321, true, content))
                return Unit
            }
        }
    }
}
