/*
 * Renders NotificationSettingsScreen in a ComposeHost against the backend replacement, with Koin
 * started just for this test. The modules hold the use cases, the settings repository, the
 * settings API over the session's client, and a storage adapter. Switches are flipped by calling
 * their onCheckedChange handlers directly. Each flip is then checked both on screen and in the
 * backend's stored settings for the user. stopKoin in stop lets the next test start Koin again.
 */
package app.notifications.settings

import android.app.Application
import androidx.compose.runtime.ComposeHost
import androidx.compose.runtime.UiNode
import app.account2.UserStorageAdapter
import app.remote.api.NotificationSettingsApi
import app.storage.StorageRepository
import cafe.adriel.voyager.navigator.Navigator
import io.ktor.client.HttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import app.di.ChatViewModelFactory
import app.di.bindings.SettingsRepositoryDefinition
import app.di.useCaseModule
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.testing.SignedInSession
import app.testing.awaitMain
import server.BackendReplacement

/** The notification settings screen against the backend replacement: the saved settings show, a switch saves its type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSettingsTest {
    private val backend = BackendReplacement().also { it.start() }
    private lateinit var client: HttpClient

    @After
    fun stop() {
        stopKoin()
        client.close()
        backend.stop()
    }

    private fun switchOf(host: ComposeHost, label: String): UiNode {
        host.print()
        // Finds the first node with a child whose text is the label, then its first child that has
        // a change handler. The label and switch must be siblings; if either is missing, first
        // throws and the awaitMain condition fails.
        return host.tree.all().first { n -> n.children.any { it.text == label } }.children.first { it.onCheckedChange != null }
    }

    @Test
    fun theSavedSettingsShowAndASwitchedOffTypeIsSaved() {
        val session = SignedInSession(backend)
        val ana = session.ana
        val storage = session.storage
        client = session.client
        startKoin {
            modules(useCaseModule, module {
                factory(definition = ChatViewModelFactory())
                single(definition = SettingsRepositoryDefinition())
                single { NotificationSettingsApi(client) }
                single<StorageRepository> { UserStorageAdapter(storage) }
            })
        }
        val host = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(NotificationSettingsScreen()) }
        // This label's switch is stored under the backend key "new_follower".
        val follower = "Notification title new friend request"
        awaitMain { switchOf(host, follower).checked == true }
        assertEquals(true, switchOf(host, follower).checked)

        // Calling the handler directly stands in for a tap on the switch.
        switchOf(host, follower).onCheckedChange!!(false)
        awaitMain { switchOf(host, follower).checked == false }

        assertEquals(false, switchOf(host, follower).checked)
        // Only the flipped type changes; new_chat_message stays on.
        assertEquals(false, backend.store.users.getValue(ana.id).notificationSettings["new_follower"])
        assertEquals(true, backend.store.users.getValue(ana.id).notificationSettings["new_chat_message"])

        // Two switched off before the first one's reply: the second update keeps the first one's
        val chat = "Notification new chat message"
        val chatReaction = "Notification new reaction to your message in a chat"
        // The second flip is sent without waiting for the first one's reply.
        switchOf(host, chat).onCheckedChange!!(false)
        switchOf(host, chatReaction).onCheckedChange!!(false)
        awaitMain { switchOf(host, chat).checked == false && switchOf(host, chatReaction).checked == false }
        assertEquals(listOf(false, false), listOf(switchOf(host, chat).checked, switchOf(host, chatReaction).checked))
        // new_chat_message is still off after both replies, so the second update did not restore
        // it.
        assertEquals(false, backend.store.users.getValue(ana.id).notificationSettings["new_chat_message"])
    }
}
