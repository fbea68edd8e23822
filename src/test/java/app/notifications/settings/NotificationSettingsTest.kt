package app.notifications.settings

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account2.UserStorageAdapter
import app.account2.WrappedServiceEight
import app.chat.wiring.HttpClientSetup
import app.config.Configurations
import app.continuations.UserDataRepository
import app.notifications.settings2.NotificationSettingsUpdateRequestDto
import app.remote.api.LoginApi
import app.remote.api.NotificationSettingsApi
import app.remote.login.LoginRequest
import app.remote.login.UserLogin
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendReplacement
import settings.NotificationSettingsHolder
import settings.NotificationSettingsProvider

/** Viewing and toggling the notification settings, through the view model against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSettingsTest {
    private val backend = BackendReplacement().also { it.start() }
    private lateinit var client: HttpClient

    @After
    fun stop() {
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

    @Test
    fun theSettingsLoadAndASwitchedOffTypeIsSavedAndShown() {
        synchronized(backend.store) {
            backend.store.signUp("ana@example.org")
            backend.store.verifySignUp("ana@example.org", "secret-1", backend.lastCode("ana@example.org"), false)
        }
        val storage = UserDataRepository(PreferenceDataStoreFactory.create { File.createTempFile("session", ".preferences_pb").apply { delete() } })
        val configurations = Configurations(backend.baseUrl, "key", backend.baseUrl, "", "1.1.0", "com.welnetix", false)
        client = HttpClient(OkHttp, HttpClientSetup(configurations, storage))
        runBlocking { LoginApi(client).signIn(LoginRequest(UserLogin("ana@example.org", "secret-1"))) }
        // As app/di's ChatViewModelFactory builds it, over the one notification settings repository.
        val repository = WrappedServiceEight(NotificationSettingsApi(client))
        val viewModel = NotificationViewModel(UserStorageAdapter(storage), NotificationSettingsHolder(repository), NotificationSettingsProvider(repository))

        awaitMain { viewModel.state.value.notificationSettingsResponseDto != null && !viewModel.state.value.isLoading }
        assertEquals(true, viewModel.state.value.notificationSettingsResponseDto!!.newFollower)

        viewModel.updateNotificationSettings(NotificationSettingsUpdateRequestDto(newFollower = false))
        awaitMain { viewModel.state.value.notificationSettingsResponseDto!!.newFollower == false }

        assertEquals(false, viewModel.state.value.notificationSettingsResponseDto!!.newFollower)
        assertEquals(true, viewModel.state.value.notificationSettingsResponseDto!!.newChatMessage)
        assertFalse(viewModel.state.value.isError)
        assertTrue(backend.store.users.values.single { it.email == "ana@example.org" }.notificationSettings["new_follower"] == false)
    }
}
