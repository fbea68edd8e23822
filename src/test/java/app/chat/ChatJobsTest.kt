package app.chat

import android.os.Looper
import androidx.compose.runtime.ComposeHost
import app.chat.messages.BlockUserIntent
import app.chat.messages.BlockedUsersViewModel
import app.chat.messages.OpenChatListScreen
import app.chat.messages.UnblockUserIntent
import app.chat.ui2.HashtagSearchViewModel
import app.chat.ui2.SearchHashtag
import app.chatlist.ChatListScreen
import app.login3.LoginUseCase
import app.store.BaseStore
import app.testing.awaitMain
import cafe.adriel.voyager.navigator.Navigator
import io.getstream.chat.android.client.ChatService
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import java.time.Duration
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendReplacement

/** Chat through the app's own Koin (WelnetixApp): Ana signed in, her friend Ben a chat user. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private val backend = BackendReplacement()
    init { System.setProperty(BackendReplacement.SETTING, backend.start(0)) }
    private val koin = GlobalContext.get()
    private val ana: server.User
    private val ben: server.User

    init {
        fun account(email: String) = synchronized(backend.store) {
            backend.store.signUp(email)
            backend.store.verifySignUp(email, "secret-1", backend.lastCode(email), false)
        }
        ana = account("ana@example.org")
        ben = account("ben@example.org").also { it.name = "Ben" }
        synchronized(backend.store) { backend.store.sendFriendRequest(ana, ben.id); backend.store.acceptFriendRequest(ben, ana.id) }
        ChatService.upsertUser(User(id = ben.id.toString(), name = "Ben"))
        runBlocking { koin.get<LoginUseCase>().login("ana@example.org", "secret-1").collect() }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun effects(store: BaseStore<*, *>): List<Any?> =
        ArrayList<Any?>().also { seen -> store.launch { store.intentFlow.collect { seen.add(it) } } }

    /** Waits for [condition] while the main looper's clock runs on (the searches and stores wait a moment). */
    private fun until(condition: () -> Boolean) = awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    @Test
    fun aNewChatWithAFriendOpensTheirConversationWhichSendsAndShowsMessagesAndTheListShowsIt() {
        val screen = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(ChatListScreen()) }
        until { "New chat" in screen.print() }
        screen.tap("New chat")
        until { "Ben" in screen.print() }
        screen.tap("Ben")
        screen.tap("Chat")
        until { "Send message" in screen.print() }
        screen.type("Send message", "Hello Ben")
        screen.tap("Send")
        until { "Hello Ben" in screen.print() }
        val channel = ChatService.queryChannels(ben.id.toString(), Filters.eq("type", "messaging"), 0, 10).single()
        assertEquals(listOf("Hello Ben"), channel.messages.map { it.text })
        assertEquals(setOf(ana.id.toString(), ben.id.toString()), channel.members.map { it.user.id }.toSet())

        screen.back()
        until { "Ben" in screen.print() }
        assertTrue(screen.print(), "Ben" in screen.print() && "Send message" !in screen.print())
        screen.dispose()
    }

    @Test
    fun blockingBenFromChatBlocksHimAtTheServerAndGoesBackToTheList() {
        val blocked = koin.get<BlockedUsersViewModel>()
        val effects = effects(blocked)
        blocked.sendIntent(BlockUserIntent(ben.id))
        until { effects.isNotEmpty() }
        assertEquals(listOf(OpenChatListScreen), effects)
        assertTrue(synchronized(backend.store) { backend.store.isBlockedBetween(ana.id, ben.id) })
    }

    @Test
    fun unblockingFromChatUnblocksAtTheServerAndAgainShowsTheServersRefusal() {
        synchronized(backend.store) { backend.store.block(ana, ben.id) }
        val blocked = koin.get<BlockedUsersViewModel>()
        blocked.sendIntent(UnblockUserIntent(ben.id))
        until { !synchronized(backend.store) { backend.store.isBlockedBetween(ana.id, ben.id) } }
        assertTrue(blocked.state.value.errorMessage == null)

        blocked.sendIntent(UnblockUserIntent(ben.id))
        until { blocked.state.value.errorMessage != null }
        assertEquals("User is not blocked", blocked.state.value.errorMessage)
    }

    @Test
    fun aHashtagSearchShowsThePostsThatCarryIt() {
        synchronized(backend.store) {
            backend.store.createPost(ben, null, "Early walk #sunrise", null, "Public", "Public", "1")
            backend.store.createPost(ben, null, "Lunch #noon", null, "Public", "Public", "1")
        }
        val search = koin.get<HashtagSearchViewModel>()
        search.sendIntent(SearchHashtag("#sunrise"))
        until { search.state.value.feeds != null }
        assertEquals(listOf("Early walk #sunrise"), search.state.value.feeds?.map { it?.text })
    }
}
