/*
 * Runs the notification list end to end against an in-process BackendReplacement whose address
 * reaches the app through a system property. Accounts are signed up and verified directly in the
 * server's store. The first one then signs in through the LoginApi taken from Koin's global
 * context. Tests act through a ComposeHost's print/tap or through view model intents, and wait
 * with awaitMain. They check the server's state through the server helper, which holds the store's
 * lock. stopKoin and backend.stop after each test leave no state for the next.
 */
package app.notification

import app.remote.api.LoginApi
import app.remote.login.LoginRequest
import app.remote.login.UserLogin
import app.testing.awaitMain
import friends.FriendRequestAction
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.runtime.ComposeHost
import cafe.adriel.voyager.navigator.Navigator
import org.robolectric.RuntimeEnvironment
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

    /**
     * Initializers run in declaration order, so the setting is in place after backend exists and
     * before accounts are created.
     */
    init {
        System.setProperty(BackendReplacement.SETTING, backend.start(0))
    }

    /**
     * Each account is verified with the code the backend issued last for it, using the same
     * password signedInList signs in with.
     */
    private val accounts = synchronized(backend.store) {
        listOf("ana@example.org", "bob@example.org", "cat@example.org").map {
            backend.store.signUp(it)
            backend.store.verifySignUp(it, "secret-1", backend.lastCode(it), false)
        }
    }
    private val ana = accounts[0]
    private val bob = accounts[1]
    private val cat = accounts[2]

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /**
     * Every read or seeding call on the store goes through its lock, the same one the account
     * setup uses.
     */
    private fun <T> server(read: server.Store.() -> T): T = synchronized(backend.store) { backend.store.read() }

    /** Ana's notification list once she has signed in. */
    private fun signedInList(): NotificationsViewModel {
        val koin = GlobalContext.get()
        // runBlocking waits for sign-in to finish, so the view model is resolved only for a
        // signed-in user.
        runBlocking { koin.get<LoginApi>().signIn(LoginRequest(UserLogin("ana@example.org", "secret-1"))) }
        return koin.get()
    }

    @Test
    fun aFriendRequestShowsUnreadAndLeavingTheListMarksItRead() {
        server { sendFriendRequest(bob, ana.id) }
        signedInList()
        val screen = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(NotificationScreen()) }
        awaitMain { "sent you a friend request" in screen.print() }
        assertTrue(screen.print(), "text \"Someone sent you a friend request\"" in screen.print())
        // While the list is on screen, the single notice stays unread on the server.
        assertEquals(listOf(false), server { notices.map { it.read } })

        // Disposing the screen is what marks the shown notices read; the wait covers the server
        // call that follows.
        screen.dispose()
        awaitMain { server { notices.all { it.read } } }
        assertEquals(listOf(true), server { notices.map { it.read } })
    }

    @Test
    fun aFriendRequestIsAcceptedFromItsRowAndTheRowsOpenThePostAndTheSender() {
        val post = server { createPost(ana, null, "Evening swim", null, "Public", "Public", "1") }
        server { react(cat, post.id, "cry"); sendFriendRequest(bob, ana.id) }
        signedInList()
        val screen = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(NotificationScreen()) }
        awaitMain { "Accept" in screen.print() && "reacted to your post" in screen.print() }
        // The reaction's kind "cry" is drawn as its matching reaction icon.
        assertTrue(screen.print(), "image \"ic_reaction_cry\" (reaction)" in screen.print())

        screen.tap("Accept")
        awaitMain { "text \"Friends\"" in screen.print() }
        // Accepting from the row changes the server's friend status, not only the row's text.
        assertEquals("Friends", server { friendStatus(ana.id, bob.id) })
        screen.tap("Someone reacted to your post")
        awaitMain { "Evening swim" in screen.print() }
        screen.back()
        // After going back, the accepted request no longer offers Accept.
        awaitMain { "Accept" !in screen.print() && "Profile Image" in screen.print() }
        // The newest first: Bob's request, whose sender's profile now offers to remove the friend
        screen.tap("Profile Image")
        awaitMain { "Remove friend" in screen.print() }
        assertTrue(screen.print(), "Remove friend" in screen.print())
    }

    @Test
    fun oneFriendRequestIsAcceptedAndAnotherDeclinedInsideTheirNotifications() {
        server { sendFriendRequest(bob, ana.id); sendFriendRequest(cat, ana.id) }
        val list = signedInList()
        // Both requests must be loaded as unread rows before either action is sent.
        awaitMain { list.state.value.unreadNotifications.size == 2 }

        // Two actions sent back to back must each update only the row of their own sender.
        list.sendIntent(ClickOnFriendRequestAction(FriendRequestAction.ACCEPT, bob.id))
        list.sendIntent(ClickOnFriendRequestAction(FriendRequestAction.DECLINE, cat.id))
        val shown = { list.state.value.unreadNotifications.associate { it.actionBy to it.friendStatus } }
        awaitMain { shown() == mapOf(bob.id to "Friends", cat.id to "Declined") }

        assertEquals(mapOf(bob.id to "Friends", cat.id to "Declined"), shown())
        // A declined request shows "Declined" in its row while the server reports "Not Friends".
        assertEquals(listOf("Friends", "Not Friends"), server { listOf(friendStatus(ana.id, bob.id), friendStatus(ana.id, cat.id)) })
    }

    @Test
    fun theReadListComesPageByPageAndANotificationOpensItsPostOrItsSender() {
        val post = server { createPost(ana, null, "Evening swim", null, "Public", "Public", "1") }
        server {
            // 21 comment notices, all then marked read: the first page holds 20 and
            // LoadMoreReadNotification fetches the 21st.
            repeat(21) { comment(bob, post.id, "Nice $it", false) }
            markRead(ana, notices.map { it.id })
        }
        val list = signedInList()
        awaitMain { list.state.value.readNotifications.size == 20 }
        assertEquals(20, list.state.value.readNotifications.size)
        list.sendIntent(LoadMoreReadNotification)
        awaitMain { list.state.value.readNotifications.size == 21 }
        assertEquals(21, list.state.value.readNotifications.size)

        list.sendIntent(ClickOnReactionCommentNotification(post.id))
        list.sendIntent(ClickOnProfileIcon(bob.id))
        // take(2) ends the collection after the two navigation effects, which must arrive in the
        // order of the clicks.
        val opened = runBlocking { list.intentFlow.take(2).toList() }
        assertEquals(listOf(OpenThreadScreen(post.id), OpenUserProfile(bob.id)), opened)
    }
}
