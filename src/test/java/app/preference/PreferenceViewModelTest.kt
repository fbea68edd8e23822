/*
 * Drives the preference view model through its intents on Robolectric's main looper, then checks
 * both the single effect it emits and what the backend stored for the user. A signed-in session
 * supplies the user, the local storage and the HTTP client, and the view model is built over a
 * completion checker, an onboarding repository and the user API on that client. Effects are
 * collected in a coroutine launched on the view model itself, so they arrive only as the main
 * looper runs.
 */
package app.preference

import android.app.Application
import android.os.Looper
import app.account2.OnboardingRepositoryImpl
import app.account2.UserStorageAdapter
import app.onboarding2.OnboardCompletionChecker
import app.remote.api.UserApi
import io.ktor.client.HttpClient
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.testing.SignedInSession
import app.testing.awaitMain
import server.BackendReplacement

/** The "I am" step saves the chosen types in their order and the profile switch, then opens the picture step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceViewModelTest {
    /**
     * Each test instance starts its own backend at construction, and stop() shuts it down
     * afterwards.
     */
    private val backend = BackendReplacement().also { it.start() }
    private lateinit var client: HttpClient

    @After
    fun stop() {
        client.close()
        backend.stop()
    }

    @Test
    fun chosenTypesAndTheProfileSwitchAreSaved() {
        val session = SignedInSession(backend)
        val ana = session.ana
        val storage = session.storage
        client = session.client
        // As app/di's DashboardViewModelFactory builds it.
        val viewModel = PreferenceViewModel(OnboardCompletionChecker(OnboardingRepositoryImpl(UserApi(client), UserStorageAdapter(storage))))
        val effects = ArrayList<Any>()
        viewModel.launch { viewModel.intentFlow.collect { effects += it } }

        // The looper is idled after every intent so each selection is applied before the next one,
        // and all of them before ClickNext.
        listOf(SelectAlly, SelectIamType("Disabled"), SelectIamType("Neurodivergent"), SetShowThisOnMyProfile(true)).forEach {
            viewModel.sendIntent(it)
            shadowOf(Looper.getMainLooper()).idle()
        }
        viewModel.sendIntent(ClickNext)
        // The save goes over HTTP on other threads, so the test waits for the effect instead of
        // idling once.
        awaitMain { effects.isNotEmpty() }

        assertEquals(listOf<Any>(OpenAddProfilePictureScreen), effects)
        val saved = backend.store.users.getValue(ana.id)
        // The saved text lists the types last-chosen first, joined by a comma and a space: Ally,
        // Disabled, Neurodivergent were picked and become "Neurodivergent, Disabled, Ally".
        assertEquals("Neurodivergent, Disabled, Ally", saved.iAm)
        assertEquals(true, saved.showIAm)
    }
}
