package app.notifications.permission

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account2.OnboardingRepositoryImpl
import app.account2.UserStorageAdapter
import app.chat.wiring.HttpClientSetup
import app.config.Configurations
import app.continuations.UserDataRepository
import app.onboarding2.ProfileRepositoryHolder
import app.remote.api.LoginApi
import app.remote.api.UserApi
import app.remote.login.LoginRequest
import app.remote.login.UserLogin
import com.google.firebase.messaging.FirebaseMessaging
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendReplacement

/** Turning on notifications registers this device's push token with the backend, then opens the safe place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPermissionTest {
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
    fun turningOnNotificationsSendsTheDeviceTokenAndOpensTheSafePlace() {
        val user = synchronized(backend.store) {
            backend.store.signUp("ana@example.org")
            backend.store.verifySignUp("ana@example.org", "secret-1", backend.lastCode("ana@example.org"), false)
        }
        val storage = UserDataRepository(PreferenceDataStoreFactory.create { File.createTempFile("session", ".preferences_pb").apply { delete() } })
        val configurations = Configurations(backend.baseUrl, "key", backend.baseUrl, "", "1.1.0", "com.welnetix", false)
        client = HttpClient(OkHttp, HttpClientSetup(configurations, storage))
        runBlocking { LoginApi(client).signIn(LoginRequest(UserLogin("ana@example.org", "secret-1"))) }
        val storageRepository = UserStorageAdapter(storage)
        // As app/di's ListViewModelDefinition builds it.
        val viewModel = NotificationPermissionViewModel(ProfileRepositoryHolder(OnboardingRepositoryImpl(UserApi(client), storageRepository)), configurations, storageRepository)
        val effects = ArrayList<Any>()
        viewModel.launch { viewModel.intentFlow.collect { effects += it } }
        awaitMain { runBlocking { storageRepository.readFCM() }.isNotEmpty() }

        viewModel.sendIntent(ClickTurnOnNotification)
        awaitMain { effects.isNotEmpty() }

        assertEquals(listOf<Any>(OpenSafePlaceIntent), effects)
        val deviceToken = runBlocking { storageRepository.readFCM() }
        assertEquals(setOf(deviceToken), backend.store.users.getValue(user.id).pushTokens)
        assertEquals(FirebaseMessaging.getInstance().token.result, deviceToken)
    }
}
