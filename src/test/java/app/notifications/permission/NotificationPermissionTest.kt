/*
 * Builds NotificationPermissionViewModel by hand over a signed-in session's HTTP client and
 * storage, then records every effect from its intentFlow. ClickTurnOnNotification must store this
 * device's push token on the backend and emit OpenSafePlaceIntent as its only effect.
 */
package app.notifications.permission

import android.app.Application
import app.account2.OnboardingRepositoryImpl
import app.account2.UserStorageAdapter
import app.onboarding2.ProfileRepositoryHolder
import app.remote.api.UserApi
import com.google.firebase.messaging.FirebaseMessaging
import io.ktor.client.HttpClient
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.testing.SignedInSession
import app.testing.awaitMain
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

    @Test
    fun turningOnNotificationsSendsTheDeviceTokenAndOpensTheSafePlace() {
        val session = SignedInSession(backend)
        val user = session.ana
        val storage = session.storage
        val configurations = session.configurations
        client = session.client
        val storageRepository = UserStorageAdapter(storage)
        // As app/di's ListViewModelDefinition builds it.
        val viewModel = NotificationPermissionViewModel(ProfileRepositoryHolder(OnboardingRepositoryImpl(UserApi(client), storageRepository)), configurations, storageRepository)
        val effects = ArrayList<Any>()
        // Collection starts before the click, so the effect the click emits is recorded.
        viewModel.launch { viewModel.intentFlow.collect { effects += it } }
        // Waits until a push token is in local storage, so the later comparisons have a non-empty
        // value to check.
        awaitMain { runBlocking { storageRepository.readFCM() }.isNotEmpty() }

        viewModel.sendIntent(ClickTurnOnNotification)
        awaitMain { effects.isNotEmpty() }

        assertEquals(listOf<Any>(OpenSafePlaceIntent), effects)
        val deviceToken = runBlocking { storageRepository.readFCM() }
        // The backend holds exactly one token for the user, the one stored locally.
        assertEquals(setOf(deviceToken), backend.store.users.getValue(user.id).pushTokens)
        // The stored token is the one FirebaseMessaging reports for this device.
        assertEquals(FirebaseMessaging.getInstance().token.result, deviceToken)
    }
}
