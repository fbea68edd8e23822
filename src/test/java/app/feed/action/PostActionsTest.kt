/*
 * Drives PostViewModel under Robolectric against a BackendReplacement whose store the tests read
 * directly. setUp signs up Ana and Ben and has Ana create one public post from her own client. It
 * then builds the view model on Ben's signed-in client, so every post action runs as Ben against
 * someone else's post. Each intent goes in through sendIntent. until idles the main looper while
 * OkHttp's threads answer, and the recorded events, the view model's state and the server store
 * are checked afterwards.
 */
package app.feed.action

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account2.HomeRepository
import app.account2.LoginRepository
import app.account2.SignInCoroutine
import app.account2.UserStorageAdapter
import app.chat.wiring.HttpClientSetup
import app.config.Configurations
import app.continuations.UserDataRepository
import app.feed.FeedCountSource
import app.feed.FeedPageSource2
import app.feed.FeedSearchSource
import app.feed.ListUseCase
import app.feed.PageUseCase
import app.feed.SearchUseCase
import app.feed3.FeedRepositoryHolder
import app.feed3.FeedRepositoryWrapper
import app.remote.api.LoginApi
import app.remote.api.SearchApi
import app.remote.api.SocialApi
import app.remote.api.UserApi
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatService
import io.getstream.chat.android.models.User
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import onboard.CreatePostRequest
import onboard.GetCode
import onboard.SignUpGetCodeRequest
import onboard.UserVerifyCode
import onboard.VerifyCodeRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.Ok
import server.BackendReplacement

/** The post actions (PostViewModel) against the backend replacement: reactions, removing a post, friend requests. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostActionsTest {
    /**
     * Started first in setUp and stopped last in tearDown. Every read of its store here holds the
     * store's monitor.
     */
    private val backend = BackendReplacement()
    /**
     * Every HttpClient made by session is kept here so tearDown can close them all, including the
     * ones used only for signing up.
     */
    private val clients = mutableListOf<HttpClient>()
    /**
     * Lazy, so it is first built inside setUp's calls, after backend.start(). The backend's base
     * URL is passed both as the first and as the third argument.
     */
    private val configurations by lazy { Configurations(backend.baseUrl, "key", backend.baseUrl, "", "1.1.0", "com.welnetix", false) }
    private lateinit var viewModel: PostViewModel
    /**
     * Every value the view model emits, in order. The tests assert on its first element, its
     * single element or its size, so it must start empty in each test.
     */
    private val events = mutableListOf<Any>()
    /**
     * Server user ids filled in by setUp. ana is also the post's actor and the target of the
     * friend actions.
     */
    private var ana = 0
    private var ben = 0
    private lateinit var postId: String

    @Before
    fun setUp() {
        backend.start()
        ana = account("ana@example.org", "secret-1")
        ben = account("ben@example.org", "secret-2")
        runBlocking {
            // Ana's client is used only to create the post, so that post is the only one in the
            // store when postId is read below.
            val (anaClient, anaStorage) = signedIn("ana@example.org", "secret-1")
            val post = CreatePostRequest(postId = "local-1", postText = "Morning walk", actor = ana.toString(), postPrivacy = "Public", visibilityTo = "Public", countryId = 1)
            assertTrue(SocialApi(anaClient, anaStorage, configurations).createPost(post) is Ok<*>)
        }
        // single() fails setUp unless exactly one post exists.
        postId = synchronized(backend.store) { backend.store.posts.values.single().id }
        val (client, storage) = runBlocking { signedIn("ben@example.org", "secret-2") }
        val repository = HomeRepository(SocialApi(client, storage, configurations), SearchApi(client, configurations, storage))
        viewModel = PostViewModel(
            client, UserStorageAdapter(storage), FeedRepositoryHolder(repository), FeedRepositoryWrapper(repository),
            ListUseCase(repository), FeedPageSource2(repository), PageUseCase(repository), FeedCountSource(repository),
            SearchUseCase(repository), FeedSearchSource(repository),
        )
        // Collected in the view model's own scope, so the list fills while until idles the looper.
        viewModel.launch { viewModel.intentFlow.collect { events += it } }
    }

    @After
    fun tearDown() {
        // The view model is cleared before its clients are closed and the server is stopped.
        viewModel.clear()
        clients.forEach { it.close() }
        backend.stop()
    }

    /**
     * Signs up through the API. The verification code is taken back from backend.lastCode, and the
     * new user's id is read from the store by email. The !! fails the test if no code was
     * recorded.
     */
    private fun account(email: String, password: String): Int = runBlocking {
        val users = UserApi(session().first)
        assertTrue(users.createUser(SignUpGetCodeRequest(GetCode(email))) is Ok<*>)
        assertTrue(users.verifyEmail(VerifyCodeRequest(UserVerifyCode(email, password, backend.lastCode(email)!!))) is Ok<*>)
        synchronized(backend.store) { backend.store.users.values.single { it.email == email }.id }
    }

    private fun session(): Pair<HttpClient, UserDataRepository> {
        // Each session gets its own preferences file, so one user's stored data never reaches
        // another's. The temp file is deleted at once, and only its unique name is kept for the
        // store.
        val storage = UserDataRepository(PreferenceDataStoreFactory.create { File.createTempFile("session", ".preferences_pb").apply { delete() } })
        return HttpClient(OkHttp, HttpClientSetup(configurations, storage)).also { clients += it } to storage
    }

    /**
     * Runs the sign-in flow, asserts that every value it emits is Ok, and returns the same client
     * and storage pair.
     */
    private suspend fun signedIn(email: String, password: String) = session().also { (client, storage) ->
        SignInCoroutine(LoginRepository(LoginApi(client), UserStorageAdapter(storage)), email, password).invoke(FlowCollector { assertTrue(it is Ok<*>) })
    }

    /** Runs the main looper until [done] holds (the calls go out on OkHttp's threads). */
    private fun until(done: () -> Boolean) {
        // Up to 100 rounds. Each round idles the main looper for 100 ms of its clock and then
        // sleeps 20 ms, and the test fails with the events and state seen so far.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out; events $events, state ${viewModel.state.value}")
    }

    /**
     * (userId, kind) pairs of the reactions the server holds for this post only.
     */
    private fun serverReactions() = synchronized(backend.store) { backend.store.reactions.values.filter { it.activityId == postId }.map { it.userId to it.kind } }

    @Test
    fun aReactionReachesThePostAndItsListAndCanBeTakenBack() {
        viewModel.sendIntent(AddPostActionsReaction(postId = postId, reaction = "like"))
        until { events.any { it is OnAddReaction } }
        // The store holds exactly Ben's like, and the event carries the same kind and user.
        assertEquals(listOf(ben to "like"), serverReactions())
        val added = events.filterIsInstance<OnAddReaction>().single()
        assertEquals(listOf("like", ben), listOf(added.reaction.reaction, added.reaction.userId))

        viewModel.sendIntent(GetReactionsOnPost(postId))
        until { viewModel.state.value.reactionList != null }
        assertEquals(listOf("like" to ben), viewModel.state.value.reactionList!!.map { it.reaction to it.userId })
        assertEquals(false, viewModel.state.value.postReactionsLoading)

        // Passes only if "reaction-1" is the id the store gave Ben's like, because the store must
        // then end up empty.
        viewModel.sendIntent(RemovePostActionsReaction(postId, "reaction-1"))
        until { events.any { it is OnRemoveReaction } }
        assertEquals(emptyList<Pair<Int, String>>(), serverReactions())
        assertEquals("reaction-1", events.filterIsInstance<OnRemoveReaction>().single().reactionId)
    }

    @Test
    fun removingSomeoneElsesPostFailsAndTheScreenIsToldWhy() {
        viewModel.sendIntent(RemovePostActions(postId))
        until { events.any { it is OnRemovePostActionsError } }
        // OnRemovePostActions is emitted first, then the error with the server's message. The post
        // stays in the store.
        assertEquals(OnRemovePostActions(postId), events.first())
        assertEquals("Not your post", events.filterIsInstance<OnRemovePostActionsError>().single().error)
        assertTrue(synchronized(backend.store) { backend.store.posts.containsKey(postId) })
    }

    @Test
    fun aFriendRequestFromAPostMarksThePostUntilTheReplyAndAFailedOneCarriesTheError() {
        viewModel.sendIntent(AddFriend(postId = postId, userId = ana))
        until { events.any { it is UpdatePostFriendStatus } }
        // The single event names the post and Ana's id, with null in its error and other fields.
        assertEquals(UpdatePostFriendStatus(postId, null, null, ana, null), events.single())
        // The post's friend-request loading list is empty again once the reply is in.
        until { viewModel.state.value.friendRequestPostLoading == emptyList<String>() }

        // Unfriending someone who is no friend yet is refused
        viewModel.sendIntent(RemoveFriend(userId = ana))
        // The refusal is the second event recorded, after the one from AddFriend.
        until { events.size == 2 }
        val refused = events[1] as UpdatePostFriendStatus
        assertTrue(refused.error!!.isNotEmpty())
        // friendRequestLoading is empty again after the refusal.
        assertEquals(emptyList<Int>(), viewModel.state.value.friendRequestLoading)
    }

    @Test
    fun messagingThePostAuthorOpensTheirChatWithMe() {
        // The chat client is connected as Ben before the click, so the channel the click opens is
        // one that Ben is in.
        ChatClient.Builder("key", RuntimeEnvironment.getApplication()).build().connectUser(User(id = ben.toString()), "token").execute()
        viewModel.sendIntent(ChatClicked(ana.toString()))
        until { events.any { it is OpenPostActionsChatScreen } }
        // The chat of exactly these two members
        val chat = ChatService.getOrCreateChannel("messaging", "", User(id = ana.toString()), listOf(ben.toString()), emptyMap())
        assertEquals(OpenPostActionsChatScreen(chat.cid), events.single())
    }
}
