/*
 * Drives MessagingViewModel's user search under Robolectric with a real Stream ChatClient. setUp
 * seeds chat users through ChatService and sets the friend list through UserCache. It then
 * connects a user and builds the view model with a storage proxy. Each test sends SearchUsers
 * intents, lets the paused main looper run, and reads state.value.users.
 */
package app.newchat

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.compose.runtime.mutableStateOf
import app.chat3.UserCache
import app.chatlist.DispatchLambda
import app.storage.StorageRepository
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatService
import io.getstream.chat.android.models.User
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import dto.WelnetixUserDto

/** The new-chat sheet's user search: friends only, never banned users, names by word prefix, the latest search only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewChatSearchTest {
    private lateinit var viewModel: MessagingViewModel

    @Before
    fun setUp() {
        ChatService.upsertUser(User(id = "901", name = "Anna Berg"))
        ChatService.upsertUser(User(id = "902", name = "Ben Annis"))
        // Andy matches "an" by name, but is banned and must never be found.
        ChatService.upsertUser(User(id = "903", name = "Andy Stone", banned = true))
        ChatService.upsertUser(User(id = "904", name = "Anton Frey"))
        ChatService.upsertUser(User(id = "905", name = "Joanna Lind"))
        // 904 is a chat user but not a friend
        UserCache.users = listOf(901, 902, 903, 905).map { WelnetixUserDto(id = it) }
        val client = ChatClient.Builder("key", RuntimeEnvironment.getApplication()).build()
        // execute() runs the connection synchronously, so the client already has a current user
        // when the view model is built.
        client.connectUser(User(id = "900", name = "Me"), "token").execute()
        // The search never reads the storage
        val storage = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StorageRepository::class.java)) { _, _, _ -> null }
        viewModel = MessagingViewModel(client, storage as StorageRepository)
        // Lets the view model's start-up work finish before any test sends an intent.
        idle()
    }

    @After
    fun tearDown() {
        UserCache.users = emptyList()
        viewModel.clear()
    }

    /**
     * Alternates 200 ms of main-looper time with a short real sleep, 20 times, so main-thread
     * delays can elapse and background work can post back to main.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /**
     * Sorted, so the order in which results arrive does not matter.
     */
    private fun foundIds() = viewModel.state.value.users.map { it.id }.sorted()

    @Test
    fun searchFindsUnbannedFriendsWhoseNameWordsStartWithTheText() {
        // "an" finds 901 and 902 (the word "Annis"). Andy is banned and Anton is not a friend.
        // Joanna has the text only inside a word, not at its start.
        viewModel.sendIntent(SearchUsers("an"))
        idle()
        assertEquals(listOf("901", "902"), foundIds())

        // Empty text lists every unbanned friend: 901, 902, 905.
        viewModel.sendIntent(SearchUsers(""))
        idle()
        assertEquals(listOf("901", "902", "905"), foundIds())
    }

    @Test
    fun onlyTheLatestOfQuickSearchesIsSent() {
        val shown = ArrayList<List<String>>()
        // Records every emitted state, so any intermediate result for "jo" would show up.
        viewModel.launch { viewModel.state.collect { state -> shown.add(state.users.map { it.id }) } }
        viewModel.sendIntent(SearchUsers("jo"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        viewModel.sendIntent(SearchUsers("ben"))
        idle()
        // Only the initial empty list and the "ben" result appear; 905 (for "jo") never does.
        assertEquals(listOf(emptyList(), listOf("902")), shown)
    }

    @Test
    fun theSheetsSearchFieldSearchesForWhatWasJustTyped() {
        val searchText = mutableStateOf("")
        // DispatchLambda builds a function; calling it with "an" must both update the field's text
        // and start the search.
        DispatchLambda(viewModel, 5, searchText)("an")
        idle()
        assertEquals("an", searchText.value)
        assertEquals(listOf("901", "902"), foundIds())
    }
}
