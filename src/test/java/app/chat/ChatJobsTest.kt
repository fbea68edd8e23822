/*
 * Exercises chat through the application's own Koin, against a BackendReplacement and the
 * ChatService test backend. Construction starts the server and signs up Ana and Ben as friends. It
 * resets ChatService with Ben as a chat user and logs Ana in through LoginUseCase, so every test
 * starts signed in. Tests drive ChatListScreen and MessageActions hosts or the chat view models.
 * Results are checked in ChatService (channels, messages, flags, mutes, devices) or in the
 * server's store. The until helper advances the main-looper clock 100 ms per poll, so delayed
 * searches and stores get to run.
 */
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
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import app.account3.SupportSettingsScreen
import app.chat.messages.MessageActions
import io.getstream.chat.android.client.ChatClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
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
    /**
     * Property initializers and init blocks run in declaration order, so the server is up before
     * Koin is read and before any account or log-in below.
     */
    init { System.setProperty(BackendReplacement.SETTING, backend.start(0)) }
    private val koin = GlobalContext.get()
    private val ana: server.User
    private val ben: server.User

    init {
        // Signs an account up and confirms it with its mailed code, all under the store's lock;
        // every account shares the password "secret-1".
        fun account(email: String) = synchronized(backend.store) {
            backend.store.signUp(email)
            backend.store.verifySignUp(email, "secret-1", backend.lastCode(email), false)
        }
        ana = account("ana@example.org").also { it.name = "Ana"; it.dateOfBirth = "1991-06-07" }
        ben = account("ben@example.org").also { it.name = "Ben" }
        // Ben accepting Ana's friend request makes him a friend, so he appears when Ana starts a
        // new chat.
        synchronized(backend.store) { backend.store.sendFriendRequest(ana, ben.id); backend.store.acceptFriendRequest(ben, ana.id) }
        // ChatService keeps shared state between tests, so it is cleared before Ben is registered
        // as a chat user.
        ChatService.clear()
        ChatService.upsertUser(User(id = ben.id.toString(), name = "Ben"))
        // The log-in flow is collected to its end, so Ana's session and chat connection exist
        // before any test body runs.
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
        // Follows New chat, Ben, Chat, typing and Send. It then checks the one messaging channel
        // returned for Ben: it holds the message and has exactly Ana and Ben as members.
        val screen = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(ChatListScreen()) }
        until { "New chat" in screen.print() }
        screen.tap("New chat")
        until { "Ben" in screen.print() }
        screen.tap("Ben")
        screen.tap("Chat")
        until { "Send message" in screen.print() }
        screen.type("Send message", "Hello Ben")
        until { "value=\"Hello Ben\"" in screen.print() }
        screen.tap("Send")
        until { "Hello Ben" in screen.print() }
        val channel = ChatService.queryChannels(ben.id.toString(), Filters.eq("type", "messaging"), 0, 10).single()
        assertEquals(listOf("Hello Ben"), channel.messages.map { it.text })
        assertEquals(setOf(ana.id.toString(), ben.id.toString()), channel.members.map { it.user.id }.toSet())

        // Going back shows the list with Ben's conversation and without the message composer.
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
        // Exactly one effect, OpenChatListScreen, shows the block both completed and sent the
        // screen back to the list.
        assertEquals(listOf(OpenChatListScreen), effects)
        assertTrue(synchronized(backend.store) { backend.store.isBlockedBetween(ana.id, ben.id) })
    }

    @Test
    fun unblockingFromChatUnblocksAtTheServerAndAgainShowsTheServersRefusal() {
        // Ben is blocked first, so the first unblock succeeds without an error and the second one
        // meets the server's refusal.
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
        // feeds stays null until the search result arrives; only the post carrying #sunrise is
        // returned.
        until { search.state.value.feeds != null }
        assertEquals(listOf("Early walk #sunrise"), search.state.value.feeds?.map { it?.text })
    }

    /** Ben's channel with Ana, holding his "Hi Ana", open in the conversation screen over [context]. */
    private fun conversation(context: Context = RuntimeEnvironment.getApplication()): Pair<ComposeHost, String> {
        val benUser = ChatService.upsertUser(User(id = ben.id.toString(), name = "Ben"))
        val cid = ChatService.getOrCreateChannel("messaging", "", benUser, listOf(ana.id.toString()), emptyMap()).cid
        ChatService.sendMessage(cid, benUser, Message(text = "Hi Ana"))
        val screen = ComposeHost(context) { Navigator(MessageActions(cid)) }
        until { "Hi Ana" in screen.print() }
        return screen to cid
    }

    /**
     * Reads the channel as Ben, so it sees every message whatever Ana has hidden or read.
     */
    private fun messages(cid: String) = ChatService.queryChannel(cid, ben.id.toString()).messages

    /**
     * After Send, waits until the field is empty again and the text shows in the list, so the
     * message has been taken. The field label differs in threads.
     */
    private fun ComposeHost.send(text: String, field: String = "Send message") {
        type(field, text)
        until { "value=\"$text\"" in print() }
        tap("Send")
        until { "value=\"\"" in print() && "text \"$text\"" in print() }
    }

    /** Taps [text], then waits until [next] shows. */
    private fun ComposeHost.open(text: String, next: String) {
        tap(text)
        until { next in print() }
    }

    @Test
    fun theChatUserConnectsAtLogInWithTheDeviceRegisteredForPushesAndDisconnectsAtLogOut() {
        val list = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(ChatListScreen()) }
        until { "New chat" in list.print() }
        // Ana's chat user takes its id and name from her account, set in the constructor.
        assertEquals(ana.id.toString() to "Ana", ChatClient.instance().getCurrentUser()?.let { it.id to it.name })
        // Log-in registered exactly one push device for Ana.
        assertEquals(listOf("welnetix-prod-android"), ChatService.devices(ana.id.toString()).map { it.providerName })
        list.dispose()

        val settings = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(SupportSettingsScreen()) }
        until { "Log out" in settings.print() }
        settings.tap("Log out")
        // Log out disconnects the chat client, so the current user becomes null.
        until { ChatClient.instance().getCurrentUser() == null }
        assertNull(ChatClient.instance().getCurrentUser())
    }

    @Test
    fun theListShowsUnreadConversationsFiltersThemAndOpeningOneMarksItRead() {
        // Cy gets a channel with no messages while Ben's holds one unsent-to-Ana message, so
        // exactly one conversation shows "1 unread".
        val cy = synchronized(backend.store) { backend.store.signUp("cy@example.org"); backend.store.verifySignUp("cy@example.org", "secret-1", backend.lastCode("cy@example.org"), false) }
        val cyUser = ChatService.upsertUser(User(id = cy.id.toString(), name = "Cy"))
        ChatService.getOrCreateChannel("messaging", "", cyUser, listOf(ana.id.toString()), emptyMap())
        val benUser = ChatService.upsertUser(User(id = ben.id.toString(), name = "Ben"))
        val cid = ChatService.getOrCreateChannel("messaging", "", benUser, listOf(ana.id.toString()), emptyMap()).cid
        ChatService.sendMessage(cid, benUser, Message(text = "Hi Ana"))
        val screen = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(ChatListScreen()) }
        until { "1 unread" in screen.print() && "Cy" in screen.print() }

        // A search for "cy" hides Ben's conversation; clearing the field brings it back.
        screen.type("Search", "cy")
        until { "Ben" !in screen.print() }
        assertTrue(screen.print(), "Cy" in screen.print())
        screen.type("Search", "")
        until { "Ben" in screen.print() }
        screen.tap("Ben")
        // Opening Ben's conversation marks it read for Ana, so her unreadCount goes to 0 and the
        // list drops its unread badge.
        until { "Hi Ana" in screen.print() && ChatService.queryChannel(cid, ana.id.toString()).unreadCount == 0 }
        assertEquals(0, ChatService.queryChannel(cid, ana.id.toString()).unreadCount)
        screen.back()
        until { "Ben" in screen.print() && "unread" !in screen.print() }
        assertFalse(screen.print(), "unread" in screen.print())
    }

    @Test
    fun myMessageIsSentEditedAndDeleted() {
        val (screen, cid) = conversation()
        screen.send("Helo")
        screen.open("Helo", "Edit message")
        // The editor opens with the old text "Helo" in the field, and sending replaces the
        // message's text rather than adding a new message.
        screen.open("Edit message", "value=\"Helo\"")
        screen.send("Hello")
        until { messages(cid).any { it.text == "Hello" } }
        until { "Hello" in screen.print() }

        screen.open("Hello", "Delete message")
        screen.open("Delete message", "Delete message?")
        screen.tap("Delete")
        until { "Hello" !in screen.print() }
        // Deletion sets deletedAt on the message, so only messages without it are counted; just
        // Ben's "Hi Ana" is left.
        assertEquals(listOf("Hi Ana"), messages(cid).filter { it.deletedAt == null }.map { it.text })
    }

    @Test
    fun aReactionShowsWithWhoReactedAndATapOnItAgainRemovesIt() {
        val (screen, cid) = conversation()
        // Opening the message shows its reaction choices; tapping love gives one love reaction by
        // Ana.
        screen.open("Hi Ana", "love")
        screen.tap("love")
        until { "love 1" in screen.print() }
        assertEquals(listOf(ana.id.toString() to "love"), messages(cid).single().latestReactions.map { it.userId to it.type })
        screen.open("Hi Ana", "Who reacted")
        screen.open("Who reacted", ": love")

        screen.back()
        // "Reply" only marks the menu as open; tapping love again, by the same user, removes the
        // reaction.
        screen.open("Hi Ana", "Reply")
        screen.tap("love")
        until { "love 1" !in screen.print() }
        assertTrue(messages(cid).single().latestReactions.isEmpty())
    }

    @Test
    fun aReplyShowsTheMessageItQuotes() {
        val (screen, _) = conversation()
        screen.open("Hi Ana", "Reply")
        screen.open("Reply", "Reply to: Hi Ana")
        screen.send("Hi Ben")
        // The sent reply quotes Ben's message by author and text.
        until { "Replying to Ben: Hi Ana" in screen.print() }
        assertTrue(screen.print(), "Replying to Ben: Hi Ana" in screen.print())
    }

    @Test
    fun aThreadReplyStaysInTheThreadUnlessAlsoSentToTheChannel() {
        val (screen, cid) = conversation()
        screen.open("Hi Ana", "Thread reply")
        screen.open("Thread reply", "Close thread")
        // The first thread reply is sent with "Also send to channel" off, so its showInChannel is
        // false; the second is sent after the switch is tapped, so its showInChannel is true.
        screen.send("In the thread", "Reply in thread")
        until { "1 reply" in screen.print() }
        screen.tap("Also send to channel")
        screen.send("Everyone sees this", "Reply in thread")
        until { "2 replies" in screen.print() }
        val parent = messages(cid).first { it.text == "Hi Ana" }
        assertEquals(listOf("In the thread" to false, "Everyone sees this" to true),
            messages(cid).filter { it.parentId == parent.id }.map { it.text to it.showInChannel })
    }

    @Test
    fun copyPinMarkUnreadFlagAndMuteReachTheClipboardAndTheChatService() {
        val (screen, cid) = conversation()
        val me = ana.id.toString()
        // Opens the message's menu, taps the given option, then waits on that option's own check.
        fun option(label: String, done: () -> Boolean) { screen.open("Hi Ana", label); screen.tap(label); until(done) }
        option("Copy message") { true }
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals("Hi Ana", clipboard!!.primaryClip?.getItemAt(0)?.text)
        option("Pin to chat") { messages(cid).single().pinned }
        until { "Pinned" in screen.print() }
        // Marking as unread brings Ana's unread count for the channel back to 1.
        option("Mark as unread") { ChatService.queryChannel(cid, me).unreadCount == 1 }
        option("Flag message") { "Flag message?" in screen.print() }
        // Flagging asks for confirmation first; only the Flag tap records the flag against Ana and
        // the message.
        screen.tap("Flag")
        until { ChatService.flags().isNotEmpty() }
        assertEquals(listOf(me to messages(cid).single().id), ChatService.flags().map { it.user.id to it.targetMessageId })
        option("Mute user") { ChatService.mutes(me).isNotEmpty() }
        assertEquals(listOf(ben.id.toString()), ChatService.mutes(me).map { it.target?.id })
    }

    @Test
    fun aMessageThatFailedToSendIsResent() {
        val (screen, cid) = conversation()
        // While ChatService is unreachable, sending fails and the message stays marked as failed;
        // Resend is used after reachability returns.
        ChatService.reachable = false
        screen.send("Are you there?")
        until { "Message failed to send" in screen.print() }
        ChatService.reachable = true
        screen.open("Are you there?", "Resend")
        screen.tap("Resend")
        until { messages(cid).any { it.text == "Are you there?" } }
        until { "Message failed to send" !in screen.print() }
        assertFalse(screen.print(), "Message failed to send" in screen.print())
    }

    @Test
    fun aPickedFileGoesOutAsAnAttachment() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val (screen, cid) = conversation(activity)
        // A three-byte temporary .png file, so its name can be found in the tree and its bytes
        // compared later.
        val file = java.io.File.createTempFile("walk", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        until { "Attach" in screen.print() }
        screen.tap("Attach")
        val asked = shadowOf(activity).nextStartedActivityForResult
        // Attach starts an activity for a result; answering it with RESULT_OK and the file's URI
        // stands in for the user picking the file.
        shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
        until { file.name in screen.print() }
        screen.tap("Send")
        // The composer's "Remove" disappears once the attachment has been sent; the server side is
        // checked at the same time.
        until { messages(cid).any { it.attachments.isNotEmpty() } && "Remove" !in screen.print() }
        assertFalse(screen.print(), "Remove" in screen.print())
        val attachment = messages(cid).last().attachments.single()
        // The .png file goes out as an image attachment with the image/png MIME type.
        assertEquals("image" to "image/png", attachment.type to attachment.mimeType)
        assertTrue(ChatService.file(attachment.assetUrl!!).contentEquals(byteArrayOf(1, 2, 3)))
    }

    @Test
    fun groupInfoListsTheMembersAndHidingTheConversationTakesItOffTheList() {
        // A group of three opens its info with the members (a one-to-one chat opens the other's profile).
        val cy = synchronized(backend.store) { backend.store.signUp("cy@example.org"); backend.store.verifySignUp("cy@example.org", "secret-1", backend.lastCode("cy@example.org"), false) }
        ChatService.upsertUser(User(id = cy.id.toString(), name = "Cy"))
        // Ben creates the channel with Ana and Cy as members and the name "Walkers", so it has
        // three members and Ben is listed as its owner.
        val group = ChatService.getOrCreateChannel("messaging", "", ChatService.upsertUser(User(id = ben.id.toString(), name = "Ben")), listOf(ana.id.toString(), cy.id.toString()), mapOf("name" to "Walkers")).cid
        val groupScreen = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(MessageActions(group)) }
        until { "Walkers" in groupScreen.print() }
        groupScreen.open("Walkers", "3 members")
        assertTrue(groupScreen.print(), "Ben (owner)" in groupScreen.print() && "Cy" in groupScreen.print())

        groupScreen.back()
        groupScreen.open("Options", "Hide conversation")
        groupScreen.tap("Hide conversation")
        until { ChatService.isHidden(group, ana.id.toString()) }
        // A hidden channel is no longer returned when Ana queries her messaging channels.
        assertTrue(ChatService.queryChannels(ana.id.toString(), Filters.eq("type", "messaging"), 0, 10).none { it.cid == group })
    }
}
