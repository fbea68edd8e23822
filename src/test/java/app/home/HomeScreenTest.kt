/*
 * Runs the whole app from MainActivity under Robolectric with a paused main looper, against a
 * BackendReplacement whose store the tests seed and read directly. Property initializers run in
 * order. The server starts, Ana and Ben are created along with Ben's "Morning walk", the
 * notification permission is granted, and only then is the activity built. Most tests log in as
 * Ana through the welcome screen with home. They then tap and type on visible text through host
 * and wait with until, which idles the looper and returns the printed tree for the assertions.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import java.io.File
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetwork
import server.BackendReplacement

/** Home, the feed and a post's thread through the start: a signed-up user logs in from the welcome. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeScreenTest {
    /**
     * The result of start(0) is stored in the BackendReplacement.SETTING system property before
     * the activity is built below.
     */
    private val backend = BackendReplacement().also { System.setProperty(BackendReplacement.SETTING, it.start(0)) }

    /**
     * Creates a verified user in the store with a shared password. It sets the name, a lowercased
     * username and a date of birth, so "Ben" gets the username "ben".
     */
    private fun account(email: String, name: String) = synchronized(backend.store) {
        backend.store.signUp(email)
        backend.store.verifySignUp(email, "secret-pass-1", backend.lastCode(email), false).apply { this.name = name; username = name.lowercase(); dateOfBirth = "1990-05-01" }
    }

    /**
     * Ana is the user who logs in throughout.
     */
    private val ana = account("ana@example.org", "Ana")
    /**
     * Ben is created only inside this initializer, which is why the ben getter finds him again by
     * name.
     */
    private val walk = synchronized(backend.store) { backend.store.createPost(account("ben@example.org", "Ben"), null, "Morning walk", null, "Public", "Public", "1") }

    init {
        // The login asks for the notification permission before it goes home
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    /**
     * setup() takes the activity through creation before any test body runs, so each test begins
     * on the app's first screen.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * Read again on every use, so it always points at this activity's newest ComposeHost as
     * screens change.
     */
    private val host get() = ComposeHost.active.last { it.context === activity }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /**
     * Up to 200 rounds of idling the main looper and sleeping 25 ms. It returns the printed tree
     * whether or not done ever held and never throws, so callers must assert on the text it
     * returns.
     */
    private fun until(done: () -> Boolean): String {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return host.print()
            Thread.sleep(25)
        }
        return host.print()
    }

    private fun screenShowing(text: String) = until { text in host.print() }

    private val ben get() = synchronized(backend.store) { backend.store.users.values.single { it.name == "Ben" } }

    /** The device's network, as Android tells the callbacks the app registered of it. */
    private fun network(up: Boolean) = shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks.toList()
        .forEach { if (up) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1)) }

    /**
     * The welcome's Log in opens the form, which is recognised by its "Forgot password?" text. The
     * second Log in submits the form, and the tree is returned once shows appears.
     */
    private fun home(shows: String = "Morning walk"): String {
        screenShowing("Log in")
        host.tap("Log in")
        screenShowing("Forgot password?")
        host.type("Email", "ana@example.org")
        host.type("Password", "secret-pass-1")
        host.tap("Log in")
        return screenShowing(shows)
    }

    /**
     * Each reaction as kind, post id, user id, text and parent, so likes and comments compare as
     * plain lists.
     */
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
        // The like carries no text and no parent.
        assertEquals(listOf(listOf("like", walk.id, ana.id, null, null)), serverReactions())
        // Taken back from the same card, though the server's reply named no reaction id
        screenShowing("Remove like")
        host.tap("Remove like")
        until { serverReactions().isEmpty() }
        // Requires both that the server's store is empty and that the card's Remove like has gone.
        assertTrue(serverReactions().isEmpty() && "Remove like" !in until { "Remove like" !in host.print() })
        // A post made elsewhere by someone who is no friend (the live channel leaves it out) shows after a pull
        synchronized(backend.store) { backend.store.createPost(ben, null, "Fresh bread", null, "Public", "Public", "1") }
        // This until is meant to run out: the new post must not appear without a pull.
        assertTrue("Fresh bread" !in until { "Fresh bread" in host.print() })
        host.pull()
        assertTrue(screenShowing("Fresh bread").contains("Fresh bread"))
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
        // Waiting for the count of one ensures the comment has been sent before the store is read.
        screenShowing("Comments 1")
        // Kept to check the reply's parent below.
        val comment = synchronized(backend.store) { backend.store.reactions.values.single() }
        assertEquals(listOf("comment", walk.id, ana.id, "Nice walk", null), serverReactions().single())

        host.tap("Reply")
        screenShowing("Send")
        host.type("Add a reply", "@Ana and the hill")
        host.tap("Send")
        val thread = screenShowing("@Ana and the hill")
        assertTrue(thread, "Nice walk" in thread && "@Ana and the hill" in thread)
        // The reply is the last reaction and names the first comment as its parent.
        assertEquals(listOf("comment", walk.id, ana.id, "@Ana and the hill", comment.id), serverReactions().last())
    }

    @Test
    fun aReportOfThePostAndOfACommentFromTheThreadReachesTheServer() {
        // Created before login, so the thread opens with a comment already in it.
        val mud = synchronized(backend.store) { backend.store.comment(ben, walk.id, "Mind the mud", false) }
        home()
        host.tap("Morning walk")
        // The comments wait a second before they show, on the main looper's clock
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); "Mind the mud" in host.print() }
        host.tap("More")
        screenShowing("Report post")
        host.tap("Report post")
        screenShowing("Reason")
        host.type("Reason", "Spam")
        host.tap("Report")
        // The confirmation is dismissed with OK before the comment's report starts.
        assertTrue(screenShowing("Report received") .contains("Report received"))
        host.tap("OK")
        // The comment's own More follows the post's
        host.tap("More", 2)
        screenShowing("Report comment")
        host.tap("Report comment")
        screenShowing("Reason")
        host.type("Reason", "Rude")
        host.tap("Report")
        // Both reports reach the server before they are read.
        until { synchronized(backend.store) { backend.store.reports.size } == 2 }
        val reports = synchronized(backend.store) { backend.store.reports.map { listOf(it["kind"].toString(), it["target"].toString(), it["reason"].toString()) } }
        // Each value prints with its quotes, so every expected string includes them. The list
        // order is the order in which the reports were sent.
        assertEquals(listOf(listOf("\"post\"", "\"${walk.id}\"", "\"Spam\""), listOf("\"comment\"", "\"${mud.id}\"", "\"Rude\"")), reports)
    }

    @Test
    fun aPostComposedWithAMentionAHashtagAndAPickedImageReachesTheServerAndTheFriendsFilterShowsOnlyIt() {
        home()
        host.tap("Create Post")
        screenShowing("on your mind")
        // Typing "@be" brings the "@ben" suggestion. The whole text is then typed again ending in
        // "#pe", which brings the "#pets" suggestion.
        host.type("What\u2019s on your mind?", "Evening swim with @be")
        screenShowing("@ben")
        host.tap("@ben")
        host.type("What\u2019s on your mind?", "Evening swim with @ben #pe")
        screenShowing("#pets")
        host.tap("#pets")
        host.tap("Add photo")
        // The gallery, as the host answers it with the file the user picks there
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(8) { it.toByte() }) }
        // The picker that Add photo started is answered with RESULT_OK and the file's Uri.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        screenShowing("+ALT")
        host.tap("+ALT")
        host.type("Alt text", "Sea at dusk")
        host.tap("Save")
        host.tap("Post")
        // "Morning walk" plus the new post make two.
        until { synchronized(backend.store) { backend.store.posts.size == 2 } }
        val post = synchronized(backend.store) { backend.store.posts.values.last() }
        assertEquals(listOf("Evening swim with @ben #pets", ana.id, listOf("Sea at dusk")), listOf(post.text, post.actor, post.images.map { it.altText }))
        // The card shows the post's image, described by its alt text
        val image = "image \"${post.images.single().url}\" (Sea at dusk)"
        assertTrue(screenShowing(image).let { "Evening swim with @ben #pets" in it && image in it })

        host.tap("All")
        screenShowing("Friends")
        host.tap("Friends")
        // Ben is no friend of Ana's, so the Friends filter leaves out his walk and keeps Ana's own
        // post.
        val friends = until { "Morning walk" !in host.print() }
        assertTrue(friends, "Evening swim" in friends && "Morning walk" !in friends)
        // And so does the post's thread
        host.tap("Evening swim")
        assertTrue(screenShowing("Add a comment").let { "Add a comment" in it && image in it })
    }

    @Test
    fun deletingMyCommentRemovesItFromTheServerAndTheThread() {
        home()
        // Created straight in the store after login, not through the thread's screen.
        val comment = synchronized(backend.store) { backend.store.comment(ana, walk.id, "Nice walk", false) }
        // Taken from the Koin container the app started, so the thread's view model is driven
        // without its screen.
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
        // Ben's comment on a new post of Ana's makes exactly one notice, and that notice is the
        // block's value.
        val notice = synchronized(backend.store) {
            backend.store.comment(backend.store.users.values.single { it.name == "Ben" }, backend.store.createPost(ana, null, "Evening swim", null, "Public", "Public", "1").id, "Lovely", false)
            backend.store.notices.single()
        }
        // The push extras as a tap delivers them. feed_id is the part of the notice's action URL
        // after "post/".
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("category", "feed_comment")
            .putExtra("notification_id", notice.id.toString()).putExtra("feed_id", notice.actionUrl!!.substringAfter("post/")))
        // The redirect waits a moment on the main looper before it opens the thread
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val thread = screenShowing("Add a comment")
        assertTrue(thread, "Evening swim" in thread && "Add a comment" in thread)
        until { synchronized(backend.store) { notice.read } }
        assertTrue(synchronized(backend.store) { notice.read })
    }

    @Test
    fun theOfflineBannerShowsOnlyWhileTheNetworkIsGone() {
        // Nobody is logged in here, so the check is on the welcome screen. "progress" is the
        // banner's text in the printed tree.
        network(true)
        assertTrue(until { "progress" !in host.print() }.let { "Welcome" in it && "progress" !in it })
        network(false)
        assertTrue(screenShowing("progress").contains("progress"))
        network(true)
        assertTrue(until { "progress" !in host.print() }.let { "progress" !in it })
    }

    @Test
    fun theFeedShowsAPageUntilMoreIsAskedForAndChoosingItsTabAgainLeavesAThread() {
        // Twenty-five newer posts by Ben push the older "Morning walk" off the first page.
        synchronized(backend.store) { repeat(25) { backend.store.createPost(ben, null, "Walk number $it", null, "Public", "Public", "1") } }
        // The page's posts show before its loading ends and the button to the next one shows
        val first = home("Load more posts")
        // The newest post, number 24, is on the first page, while "Morning walk" is not.
        assertTrue(first, "Walk number 24" in first && "Morning walk" !in first)
        host.tap("Load more posts")
        assertTrue(screenShowing("Morning walk").let { "Morning walk" in it && "Load more posts" !in it })

        host.tap("Morning walk")
        screenShowing("Add a comment")
        // Tapping the Feed tab from the thread goes back to the feed's list.
        host.tap("Feed")
        assertTrue(until { "Add a comment" !in host.print() }.let { "Walk number 24" in it && "Add a comment" !in it })
        // Scrolled down (as a user's swipe would) and chosen again on its first screen, the feed's list goes back to its top
        val list = until { true }.let { host.tree.all().first { it.scrollState != null }.scrollState as androidx.compose.foundation.lazy.LazyListState }
        kotlinx.coroutines.runBlocking { list.scrollToItem(12) }
        host.tap("Feed")
        until { list.firstVisibleItemIndex == 0 }
        assertEquals(0, list.firstVisibleItemIndex)
    }

    @Test
    fun aThreadOpensWithItsCommentsSaveABlockedUsersAndShowsWhoReacted() {
        // Dan is blocked by Ana below, so his comment must not show in the thread.
        val dan = account("dan@example.org", "Dan")
        synchronized(backend.store) {
            (1..6).forEach { backend.store.comment(ben, walk.id, "Older $it", false) }
            backend.store.comment(ben, walk.id, "Ben says hi", false)
            backend.store.comment(dan, walk.id, "Dan says hi", false)
            backend.store.react(ben, walk.id, "laugh")
            backend.store.block(ana, dan.id)
        }
        home()
        host.tap("Morning walk")
        // The comments wait a second before they show, on the main looper's clock
        val thread = until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); "Ben says hi" in host.print() }
        assertTrue(thread, "Ben says hi" in thread && "Dan says hi" !in thread && "Older 2" !in thread)
        // A page holds five: more brings the ones after the last shown
        host.tap("Load more comments")
        val more = until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); "Older 1" in host.print() }
        assertTrue(more, "Older 1" in more)
        host.tap("Reactions 1")
        // The reaction list shows each reaction as the user's name followed by the kind.
        assertTrue(screenShowing("Ben laugh").contains("Ben laugh"))
    }

    @Test
    fun aSuggestedUserGetsAFriendRequestFromTheFeed() {
        home()
        assertTrue(screenShowing("Spoonies you might like").contains("Add Friend"))
        host.tap("Add Friend")
        // Ana's tap is recorded on the server as a sent request to Ben.
        until { synchronized(backend.store) { backend.store.friendStatus(ana.id, ben.id) == "Request Sent" } }
        assertEquals("Request Sent", synchronized(backend.store) { backend.store.friendStatus(ana.id, ben.id) })
    }

    @Test
    fun aThreadsFriendActionFollowsTheAuthorsStatus() {
        // Ben's pending request is what makes the thread's More offer to accept it.
        synchronized(backend.store) { backend.store.sendFriendRequest(ben, ana.id) }
        home()
        host.tap("Morning walk")
        screenShowing("More")
        host.tap("More")
        screenShowing("Accept friend request")
        host.tap("Accept friend request")
        until { synchronized(backend.store) { backend.store.areFriends(ana.id, ben.id) } }
        assertTrue(synchronized(backend.store) { backend.store.areFriends(ana.id, ben.id) })
    }

    @Test
    fun deletingMyPostFromItsThreadRemovesItFromTheServerAndTheFeed() {
        synchronized(backend.store) { backend.store.createPost(ana, null, "Delete me soon", null, "Public", "Public", "1") }
        home("Delete me soon")
        host.tap("Delete me soon")
        screenShowing("More")
        host.tap("More")
        screenShowing("Delete post")
        host.tap("Delete post")
        screenShowing("Delete")
        host.tap("Delete")
        until { synchronized(backend.store) { backend.store.posts.values.none { it.text == "Delete me soon" } } }
        // Only Ben's walk is left on the server.
        assertEquals(listOf("Morning walk"), synchronized(backend.store) { backend.store.posts.values.map { it.text } })
        assertTrue(until { "Delete me soon" !in host.print() }.let { "Morning walk" in it && "Delete me soon" !in it })
    }

    @Test
    fun aPostsHashtagAndAuthorOpenTheirScreens() {
        synchronized(backend.store) { backend.store.createPost(ben, null, "Up the #hills", null, "Public", "Public", "1") }
        home("Up the #hills")
        host.tap("#hills")
        // The hashtag screen shows the tag without its #, in quotes.
        assertTrue(screenShowing("Search hashtag").let { "Search hashtag" in it && "\"hills\"" in it })
        // back returns to the feed, where the post author's name then opens Ben's profile.
        host.back()
        screenShowing("Up the #hills")
        host.tap("Ben")
        // The profile's posts come after its header
        val profile = until { host.print().let { "@ben" in it && "Add friend" in it && "Morning walk" in it } }
        assertTrue(profile, "Add friend" in profile && "Morning walk" in profile)
    }

    @Test
    fun aFriendsNewPostShowsOnTheFeedOverTheLiveChannelAlsoAfterALogOutAndLogIn() {
        // Ana and Ben are made friends in the store before the first login.
        synchronized(backend.store) { backend.store.sendFriendRequest(ben, ana.id); backend.store.acceptFriendRequest(ana, ben.id) }
        home()
        host.tap("Profile")
        screenShowing("Settings")
        host.tap("Settings")
        screenShowing("Log out")
        // Logging out returns to the welcome screen, so the second home logs in again.
        host.tap("Log out")
        home()
        // Created after the second login with no pull, so only the live channel can bring it to
        // the feed.
        synchronized(backend.store) { backend.store.createPost(ben, null, "Live from the hill", null, "Public", "Public", "1") }
        assertTrue(screenShowing("Live from the hill").contains("Live from the hill"))
    }

    @Test
    fun aTappedPushOfAFriendRequestOrAMessageOpensTheProfileOrTheChatInItsTabFromAnotherTab() {
        home()
        // Delivers the extras as a new intent to the running activity, then gives the redirect 800
        // ms of looper time.
        fun push(vararg extras: Pair<String, String>) {
            controller.newIntent(Intent(activity, MainActivity::class.java).apply { extras.forEach { (key, value) -> putExtra(key, value) } })
            // The redirects wait a moment on the main looper before they open their screen
            repeat(8) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
        // From the feed, to the profile tab not shown yet
        push("category" to "friend_request", "user_id" to ben.id.toString(), "notification_id" to "1")
        // The push opens Ben's profile rather than Ana's own, which would offer Edit profile.
        assertTrue(screenShowing("@ben").let { "@ben" in it && "Edit profile" !in it })
        // A message push carries the channel's cid, and it opens that chat with its message box.
        push("channel_id" to "messaging:walkers", "cid" to "messaging:walkers")
        assertTrue(screenShowing("Send message").contains("Send message"))
    }

    @Test
    fun aPushThatLaunchedTheAppOpensItsScreenOnceTheFeedHasLoaded() {
        // Set as the activity's intent before login, so the test expects the push's screen only
        // once home has loaded the feed.
        activity.intent = Intent(activity, MainActivity::class.java).putExtra("category", "friend_request")
            .putExtra("user_id", ben.id.toString()).putExtra("notification_id", "1")
        home()
        repeat(8) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertTrue(screenShowing("@ben").let { "@ben" in it && "Edit profile" !in it })
    }
}
