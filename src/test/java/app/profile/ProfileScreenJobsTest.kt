package app.profile

import android.os.Looper
import androidx.compose.runtime.ComposeHost
import app.account2.LoginRepository
import app.account2.SignInCoroutine
import app.friends2.FriendsViewModel
import app.search.GetSearchResult
import app.search.SearchViewModel
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration
import server.BackendReplacement

/**
 * Area 5's jobs in the app as WelnetixApp joins it (its Koin modules), Ana signed in through the
 * app's login, against the backend replacement: the profile screen, the friends list, the search.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProfileScreenJobsTest {
    private val backend = BackendReplacement()

    init {
        System.setProperty(BackendReplacement.SETTING, backend.start(0))
    }

    private val store = backend.store
    private val ana = synchronized(store) { store.signUp("ana@example.org"); store.verifySignUp("ana@example.org", "secret-1", store.lastCode("ana@example.org"), false) }
    private val bob = synchronized(store) {
        store.signUp("bob@example.org")
        store.verifySignUp("bob@example.org", "secret-2", store.lastCode("bob@example.org"), false).also { it.name = "Bob Walker"; it.username = "bob" }
    }
    private val koin get() = GlobalContext.get()

    private fun signIn() = runBlocking {
        SignInCoroutine(LoginRepository(koin.get(), koin.get()), "ana@example.org", "secret-1").invoke(FlowCollector { })
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /** Runs the main looper (its clock along) until [probe] holds, while the requests run on OkHttp's threads. */
    private fun until(probe: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!probe()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun profileOf(userId: Int): ComposeHost {
        signIn()
        return ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(CreatePostScreen(userId.toString())) }
    }

    @Test
    fun bobsProfileShowsHimAndAddFriendSendsTheRequest() {
        val host = profileOf(bob.id)
        until { "Add friend" in host.print() }
        assertTrue(host.print(), "Bob Walker" in host.print())
        host.tap("Add friend")
        until { "Request Sent" in host.print() }
        assertEquals("Request Sent", synchronized(store) { store.friendStatus(ana.id, bob.id) })
    }

    @Test
    fun removeFriendOnAFriendsProfileEndsTheFriendshipOnTheServer() {
        synchronized(store) { store.sendFriendRequest(bob, ana.id); store.acceptFriendRequest(ana, bob.id) }
        val host = profileOf(bob.id)
        until { "Remove friend" in host.print() }
        host.tap("Remove friend")
        until { synchronized(store) { !store.areFriends(ana.id, bob.id) } }
        assertTrue(host.print(), "Add friend" in host.print())
    }

    @Test
    fun editProfileOpensFromTheOwnProfileAndShowHealthIsSaved() {
        val host = profileOf(ana.id)
        until { "Edit profile" in host.print() }
        host.tap("Edit profile")
        until { "Show health on my profile" in host.print() }
        val nodes = host.tree.all().toList()
        nodes.drop(nodes.indexOfFirst { it.text == "Show health on my profile" }).first { it.onCheckedChange != null }.onCheckedChange!!(true)
        until { synchronized(store) { ana.showHealth } }
    }

    @Test
    fun pronounsChosenFromEditProfileAreSavedAndTheEditorCloses() {
        val host = profileOf(ana.id)
        until { "Edit profile" in host.print() }
        host.tap("Edit profile")
        until { "Show health on my profile" in host.print() }
        host.tap("Pronoun")
        until { "she/her" in host.print() }
        host.tap("she/her")
        until { "1/4 pronoun selected." in host.print() }
        host.tap("Save")
        until { synchronized(store) { ana.pronoun } == "she/her" }
        until { "Show health on my profile" in host.print() }
    }

    @Test
    fun tappingTodaysSpoonStatusOnTheOwnProfileSavesIt() {
        signIn()
        val profile = koin.get<ProfileViewModel>()
        until { profile.state.value.welnetixUserProfileDto != null }
        profile.sendIntent(ClickOnZenlaTix("Low spoons"))
        until { profile.state.value.welnetixUserProfileDto?.zenlaTix == "Low spoons" }
        assertEquals("Low spoons", synchronized(store) { ana.zenlaTix })
    }

    @Test
    fun myFriendsListShowsMyFriends() {
        synchronized(store) { store.sendFriendRequest(bob, ana.id); store.acceptFriendRequest(ana, bob.id) }
        signIn()
        val friends = koin.get<FriendsViewModel> { parametersOf("") }
        until { friends.state.value.friendList.isNotEmpty() }
        assertEquals(listOf(bob.id), friends.state.value.friendList.map { it.id })
    }

    @Test
    fun searchingANameFindsTheUser() {
        signIn()
        val search = koin.get<SearchViewModel>()
        search.sendIntent(GetSearchResult("Bob"))
        until { search.state.value.searchUserResults != null }
        assertEquals(listOf(bob.id), search.state.value.searchUserResults?.map { it.id })
        assertFalse(search.state.value.isLoading)
    }
}
