/*
 * Builds FeedViewModel and PostViewModel through Koin from the app's useCaseModule and factories.
 * The session's storage, API client and configuration are bound in, and the server is a
 * BackendReplacement started at construction. The test seeds posts straight into the server's
 * store and waits on the main looper with awaitMain for the feed's state. The post view model's
 * OnAddReaction events are forwarded to the feed, so one reaction both reaches the server and
 * updates the feed's counts.
 */
package app.feed6

import android.app.Application
import android.content.Context
import app.account2.UserStorageAdapter
import app.analytics.ScreenResultProvider
import app.cable.Consumer
import app.chat.modules.SubscriptionManager
import app.di.OrderViewModelFactory
import app.di.PostViewModelFactory
import app.di.bindings.HomeRepositoryDefinition
import app.di.useCaseModule
import app.feed.action.AddPostActionsReaction
import app.feed.action.OnAddReaction
import app.feed.action.PostViewModel
import app.network.ApiClient
import app.remote.api.SearchApi
import app.remote.api.SocialApi
import app.storage.StorageRepository
import app.subscription.SubscriptionClient
import app.testing.SignedInSession
import app.testing.awaitMain
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendReplacement
import server.User

/** The feed (FeedViewModel, built by app/di's factory) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedJobsTest {
    /**
     * Started when the test object is built, so its base URL exists before session and the cable
     * configuration read it.
     */
    private val backend = BackendReplacement().also { it.start() }
    /**
     * Signed in as Ana. She is the default author of seeded posts and the user who reacts.
     */
    private val session = SignedInSession(backend)
    private lateinit var koin: Koin

    @After
    fun stop() {
        // The Consumer's connection is closed before Koin stops. The session's client is closed
        // next, and the server is stopped last.
        koin.get<Consumer>().connection.close()
        stopKoin()
        session.client.close()
        backend.stop()
    }

    @Test
    fun aRefreshBringsTheServersPostsAndAReactionReachesTheServerAndThePost() {
        // Writes a post straight into the store, with Ana as the default author, without going
        // through the app.
        fun post(text: String, author: User = session.ana) = synchronized(backend.store) { backend.store.createPost(author, null, text, null, "Public", "Public", "1") }
        // The block's value is what verifySignUp returns, which is used as the author of Ben's
        // post.
        val ben = synchronized(backend.store) {
            backend.store.signUp("ben@example.org")
            backend.store.verifySignUp("ben@example.org", "secret-2", backend.lastCode("ben@example.org"), false)
        }
        val first = post("First walk")
        // The live channel at the replacement, as ServiceDefinition case 0 points the cable at it
        val cable = session.configurations.copy(actionCableDomain = backend.baseUrl.substringAfter("://").trimEnd('/'))
        // Besides useCaseModule, the module binds the session's own storage, API client and
        // Context, so the view models from the factories talk to the BackendReplacement as Ana.
        koin = startKoin {
            modules(useCaseModule, module {
                factory(definition = OrderViewModelFactory())
                factory(definition = PostViewModelFactory())
                single(definition = HomeRepositoryDefinition())
                single { SocialApi(get(), get(), session.configurations) }
                single { SearchApi(get(), session.configurations, get()) }
                single { session.storage }
                single<StorageRepository> { UserStorageAdapter(get()) }
                single<ApiClient> { session.client }
                single<Context> { RuntimeEnvironment.getApplication() }
                single { ScreenResultProvider() }
                single { Consumer(cable, get()) }
                single { SubscriptionManager(SubscriptionClient(get()), get()) }
                single { FirebaseRemoteConfig.getInstance() }
            })
        }.koin
        val feed = koin.get<FeedViewModel>()
        val postActions = koin.get<PostViewModel>()
        // As the feed screen does: the post view model's reaction goes on to the feed
        postActions.launch {
            postActions.intentFlow.collect { if (it is OnAddReaction) feed.sendIntent(AddReactionUser(it.foreignId, it.reaction)) }
        }

        // Only the first post exists yet, so the feed's first load ends with one item.
        awaitMain { feed.state.value.feeds?.size == 1 }
        // Ben is no friend of Ana's, so only the refresh brings his post (no live message races it)
        post("Second walk", ben)
        feed.sendIntent(RefreshFeed)
        // The order is left out: the feed's stored-posts collector and the refreshed page both write the list
        awaitMain { feed.state.value.feeds?.size == 2 && !feed.state.value.isRefreshing }
        // Compared as a set because the order is not fixed.
        assertEquals(setOf("Second walk", "First walk"), feed.state.value.feeds?.map { it.text }?.toSet())

        postActions.sendIntent(AddPostActionsReaction(postId = first.id, reaction = "like"))
        // Waits until a feed item counts one like, which needs the forwarding collector above.
        awaitMain { feed.state.value.feeds?.any { it.reactionCounts?.get("like") == 1 } == true }
        val reactions = synchronized(backend.store) { backend.store.reactions.values.map { Triple(it.activityId, it.userId, it.kind) } }
        // The server holds exactly one reaction: Ana's like on the first post.
        assertEquals(listOf(Triple(first.id, session.ana.id, "like")), reactions)
        // The second post has no like count at all.
        assertEquals(mapOf("First walk" to 1, "Second walk" to null), feed.state.value.feeds?.associate { it.text to it.reactionCounts?.get("like") })
    }
}
