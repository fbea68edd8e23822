package app.notification

import app.remote.api.LoginApi
import app.remote.login.LoginRequest
import app.remote.login.UserLogin
import app.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.BackendReplacement

/** The in-app notification list as the app's Koin builds it (WelnetixApp), for Ana signed in through the app's login API. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private val backend = BackendReplacement()

    init {
        System.setProperty(BackendReplacement.SETTING, backend.start(0))
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aFriendRequestShowsUnreadAndLeavingTheListMarksItRead() {
        val (ana, bob) = synchronized(backend.store) {
            listOf("ana@example.org", "bob@example.org").map {
                backend.store.signUp(it)
                backend.store.verifySignUp(it, "secret-1", backend.lastCode(it), false)
            }
        }
        synchronized(backend.store) { backend.store.sendFriendRequest(bob, ana.id) }
        val koin = GlobalContext.get()
        runBlocking { koin.get<LoginApi>().signIn(LoginRequest(UserLogin("ana@example.org", "secret-1"))) }

        val list = koin.get<NotificationsViewModel>()
        awaitMain { list.state.value.unreadNotifications.isNotEmpty() }
        assertEquals(listOf("New friend request"), list.state.value.unreadNotifications.map { it.messageHeader })

        list.sendIntent(MarkUnReadNotificationsAsRead(""))
        awaitMain { synchronized(backend.store) { backend.store.notices.all { it.read } } }
        assertEquals(listOf(true), synchronized(backend.store) { backend.store.notices.map { it.read } })
    }
}
