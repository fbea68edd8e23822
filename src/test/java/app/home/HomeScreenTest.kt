package app.home

import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.compose.runtime.ComposeHost
import com.welnetix.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import app.feed5.GetPostComments
import app.feed5.PostCommentsViewModel
import app.feed5.RemoveComment
import app.feed6.CreatePost
import app.feed6.FeedViewModel
import app.feed6.SelectFilter
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.BackendReplacement

/** Home, the feed and a post's thread through the start: a signed-up user logs in from the welcome. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeScreenTest {
    private val backend = BackendReplacement().also { System.setProperty(BackendReplacement.SETTING, it.start(0)) }

    private fun account(email: String, name: String) = synchronized(backend.store) {
        backend.store.signUp(email)
        backend.store.verifySignUp(email, "secret-pass-1", backend.lastCode(email), false).apply { this.name = name; username = name.lowercase(); dateOfBirth = "1990-05-01" }
    }

    private val ana = account("ana@example.org", "Ana")
    private val walk = synchronized(backend.store) { backend.store.createPost(account("ben@example.org", "Ben"), null, "Morning walk", null, "Public", "Public", "1") }

    init {
        // The login asks for the notification permission before it goes home
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val host get() = ComposeHost.active.last { it.context === activity }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun until(done: () -> Boolean): String {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return host.print()
            Thread.sleep(25)
        }
        return host.print()
    }

    private fun screenShowing(text: String) = until { text in host.print() }

    private fun home(): String {
        screenShowing("Log in")
        host.tap("Log in")
        screenShowing("Forgot password?")
        host.type("Email", "ana@example.org")
        host.type("Password", "secret-pass-1")
        host.tap("Log in")
        return screenShowing("Morning walk")
    }

    private fun serverReactions() = synchronized(backend.store) { backend.store.reactions.values.map { listOf(it.kind, it.activityId, it.userId, it.text, it.parent) } }

    @Test
    fun logInOpensHomeOnTheFeedWithTheServersPostsBetweenTabsAndACardsReactionReachesTheServer() {
        val home = home()
        assertTrue(home, "Morning walk" in home && "tab (Feed)" in home && "tab (Chat)" in home && "tab (Profile)" in home)

        host.tap("Profile")
        // The tabs switch: the profile's tab leaves the feed, the feed's tab brings it back
        assertTrue(until { "Morning walk" !in host.print() }.let { "Morning walk" !in it && "tab (Profile)" in it })
        host.tap("Feed")
        assertTrue("Morning walk" in screenShowing("Morning walk"))
        host.tap("like")
        until { serverReactions().isNotEmpty() }
        assertEquals(listOf(listOf("like", walk.id, ana.id, null, null)), serverReactions())
    }

    @Test
    fun aPostOpensOnItsThreadWhereACommentAndAReplyReachTheServerAndShow() {
        home()
        host.tap("Morning walk")
        screenShowing("Add a comment")
        host.tap("Add a comment")
        screenShowing("Send")
        host.type("Add a comment", "Nice walk")
        host.tap("Send")
        screenShowing("Comments 1")
        val comment = synchronized(backend.store) { backend.store.reactions.values.single() }
        assertEquals(listOf("comment", walk.id, ana.id, "Nice walk", null), serverReactions().single())

        host.tap("Reply")
        screenShowing("Send")
        host.type("Add a reply", "@Ana and the hill")
        host.tap("Send")
        val thread = screenShowing("@Ana and the hill")
        assertTrue(thread, "Nice walk" in thread && "@Ana and the hill" in thread)
        assertEquals(listOf("comment", walk.id, ana.id, "@Ana and the hill", comment.id), serverReactions().last())
    }

    @Test
    fun aReportFromThePostsThreadReachesTheServer() {
        home()
        host.tap("Morning walk")
        screenShowing("More")
        host.tap("More")
        screenShowing("Report post")
        host.tap("Report post")
        screenShowing("Reason")
        host.type("Reason", "Spam")
        host.tap("Report")
        assertTrue(screenShowing("Report received") .contains("Report received"))
        val reports = synchronized(backend.store) { backend.store.reports.map { listOf(it["kind"].toString(), it["target"].toString(), it["reason"].toString()) } }
        assertEquals(listOf(listOf("\"post\"", "\"${walk.id}\"", "\"Spam\"")), reports)
    }

    @Test
    fun aPostCreatedFromTheFeedReachesTheServerAndTheFriendsFilterShowsOnlyItOfTheTwo() {
        home()
        // The feed's composer is among the pending compiled-form pieces: its intent, on the app's feed view model
        val feed = GlobalContext.get().get<FeedViewModel>()
        feed.sendIntent(CreatePost("Evening swim", emptyList(), emptyList(), emptyList()))
        until { feed.state.value.postSuccess == true }
        assertEquals(listOf("Evening swim" to ana.id), synchronized(backend.store) { backend.store.posts.values.filter { it.id != walk.id }.map { it.text to it.actor } })

        feed.sendIntent(SelectFilter("Friends"))
        until { feed.state.value.feeds?.map { it.text } == listOf("Evening swim") && !feed.state.value.isRefreshing }
        assertEquals(listOf("Evening swim"), feed.state.value.feeds?.map { it.text })
    }

    @Test
    fun deletingMyCommentRemovesItFromTheServerAndTheThread() {
        home()
        val comment = synchronized(backend.store) { backend.store.comment(ana, walk.id, "Nice walk", false) }
        val thread = GlobalContext.get().get<PostCommentsViewModel>()
        thread.sendIntent(GetPostComments(walk.id))
        until { thread.state.value.comments?.size == 1 }
        thread.sendIntent(RemoveComment(comment.id))
        until { thread.state.value.comments?.isEmpty() == true }
        assertEquals(emptyList<Any>(), serverReactions())
        assertEquals(emptyList<Any>(), thread.state.value.comments)
    }

    @Test
    fun aTappedPushOfACommentOpensThePostOnItsThreadAndMarksTheNotificationRead() {
        home()
        val notice = synchronized(backend.store) {
            backend.store.comment(backend.store.users.values.single { it.name == "Ben" }, backend.store.createPost(ana, null, "Evening swim", null, "Public", "Public", "1").id, "Lovely", false)
            backend.store.notices.single()
        }
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("category", "feed_comment")
            .putExtra("notification_id", notice.id.toString()).putExtra("feed_id", notice.actionUrl!!.substringAfter("post/")))
        // The redirect waits a moment on the main looper before it opens the thread
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val thread = screenShowing("Add a comment")
        assertTrue(thread, "Evening swim" in thread && "Add a comment" in thread)
        until { synchronized(backend.store) { notice.read } }
        assertTrue(synchronized(backend.store) { notice.read })
    }
}
