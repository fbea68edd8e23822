package app.notifications.settings

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.ComposeHost
import androidx.compose.runtime.UiNode
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account2.UserStorageAdapter
import app.chat.wiring.HttpClientSetup
import app.config.Configurations
import app.continuations.UserDataRepository
import app.remote.api.LoginApi
import app.remote.api.NotificationSettingsApi
import app.remote.login.LoginRequest
import app.remote.login.UserLogin
import app.storage.StorageRepository
import cafe.adriel.voyager.navigator.Navigator
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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

    private fun awaitMain(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun switchOf(host: ComposeHost, label: String): UiNode {
        host.print()
        return host.tree.all().first { n -> n.children.any { it.text == label } }.children.first { it.onCheckedChange != null }
    }

    @Test
    fun theSavedSettingsShowAndASwitchedOffTypeIsSaved() {
        val ana = synchronized(backend.store) {
            backend.store.signUp("ana@example.org")
            backend.store.verifySignUp("ana@example.org", "secret-1", backend.lastCode("ana@example.org"), false)
        }
        val storage = UserDataRepository(PreferenceDataStoreFactory.create { File.createTempFile("session", ".preferences_pb").apply { delete() } })
        val configurations = Configurations(backend.baseUrl, "key", backend.baseUrl, "", "1.1.0", "com.welnetix", false)
        client = HttpClient(OkHttp, HttpClientSetup(configurations, storage))
        runBlocking { LoginApi(client).signIn(LoginRequest(UserLogin("ana@example.org", "secret-1"))) }
        startKoin {
            modules(useCaseModule, module {
                factory(definition = ChatViewModelFactory())
                single(definition = SettingsRepositoryDefinition())
                single { NotificationSettingsApi(client) }
                single<StorageRepository> { UserStorageAdapter(storage) }
            })
        }
        val host = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(NotificationSettingsScreen()) }
        val follower = "Notification title new friend request"
        awaitMain { switchOf(host, follower).checked == true }
        assertEquals(true, switchOf(host, follower).checked)

        switchOf(host, follower).onCheckedChange!!(false)
        awaitMain { switchOf(host, follower).checked == false }

        assertEquals(false, switchOf(host, follower).checked)
        assertEquals(false, backend.store.users.getValue(ana.id).notificationSettings["new_follower"])
        assertEquals(true, backend.store.users.getValue(ana.id).notificationSettings["new_chat_message"])
    }
}
