/*
 * Builds AccountSettingsViewModel by hand against BackendReplacement and drives it with intents.
 * Its use cases run on the HTTP client of a signed-in session. Each test waits on the main looper
 * until both the store and the view model's state show the outcome. The tests cover the delete
 * confirmation, a delete with the server stopped, and saving the show-age switch to the server and
 * to local storage.
 */
package app.accountsettings

import android.app.Application
import android.os.Looper
import java.time.Duration
import app.account.DeleteMyAccountUseCase
import app.account2.DeleteMyAccountRepository
import app.account2.ProfileRepositoryImpl
import app.account2.UserStorageAdapter
import app.age.RenreDexUseCase
import app.analytics.ScreenResultProvider
import app.cable.Consumer
import app.remote.api.AccountApi
import app.remote.api.ProfileRemote
import com.amplitude.android.Amplitude
import io.getstream.chat.android.client.ChatClient
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.testing.SignedInSession
import app.testing.awaitMain
import server.BackendReplacement

/** The personal details' account jobs against the backend replacement: deleting the account, showing the age. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsViewModelTest {
    /**
     * Started at construction, so each test's session can reach it. The session's client is closed
     * before the backend stops.
     */
    private val backend = BackendReplacement().also { it.start() }
    private lateinit var client: HttpClient

    @After
    fun stop() {
        // client is lateinit and set only in signedInViewModel, which every test calls first.
        client.close()
        backend.stop()
    }

    /** Ana signed in; the view model as app/di's AccountSettingsViewModelFactory builds it. */
    private fun signedInViewModel(): Pair<Int, AccountSettingsViewModel> {
        // The session supplies the signed-in account, its storage, the configurations and the HTTP
        // client that every API class here shares.
        val session = SignedInSession(backend)
        val ana = session.ana
        val storage = session.storage
        val configurations = session.configurations
        client = session.client
        val application = RuntimeEnvironment.getApplication()
        val viewModel = AccountSettingsViewModel(
            UserStorageAdapter(storage),
            ScreenResultProvider(),
            RenreDexUseCase(ProfileRepositoryImpl(ProfileRemote(client))),
            DeleteMyAccountUseCase(DeleteMyAccountRepository(AccountApi(client))),
            Amplitude(com.amplitude.android.Configuration("key", application)),
            ChatClient.Builder("key", application).build(),
            Consumer(configurations, storage),
        )
        // The account id comes back with the view model so tests can look the account up in the
        // store.
        return ana.id to viewModel
    }

    @Test
    fun confirmingTheDeleteDialogDeletesTheAccount() {
        val (anaId, viewModel) = signedInViewModel()

        viewModel.sendIntent(ClickOnDeleteAccount)
        // This intent only shows the dialog; the delete itself starts with ClickOnAlertDelete.
        awaitMain { viewModel.state.value.isShowDeleteAlertDialog }
        assertEquals(true, viewModel.state.value.isShowDeleteAlertDialog)
        viewModel.sendIntent(ClickOnAlertDelete)
        // Both conditions must hold, so the asserts see the finished request and not only the
        // store's change.
        awaitMain { anaId !in backend.store.users && !viewModel.state.value.isLoading }

        assertFalse(anaId in backend.store.users)
        assertFalse(viewModel.state.value.isLoading)
    }

    @Test
    fun aDeleteThatCannotReachTheServerEndsWithItsError() {
        val (_, viewModel) = signedInViewModel()
        // The backend stops before any intent, so the delete is sent without the dialog step and
        // meets a closed server.
        backend.stop()

        viewModel.sendIntent(ClickOnAlertDelete)
        // Each poll advances the looper a second so the connection failure can surface as isError.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); viewModel.state.value.isError }

        assertTrue(viewModel.state.value.isError)
        assertFalse(viewModel.state.value.isLoading)
        assertTrue(viewModel.state.value.errorMessage.orEmpty().startsWith("Failed to connect"))
    }

    @Test
    fun theShowMyAgeSwitchIsSaved() {
        val (anaId, viewModel) = signedInViewModel()

        viewModel.sendIntent(AboutYouShowMyProfileSwitchChange(true))
        awaitMain { backend.store.users.getValue(anaId).showAge && viewModel.state.value.isShowAboutYouInProfile }

        assertEquals(true, backend.store.users.getValue(anaId).showAge)
        // The switch shows the reply, and the stored flag is what the personal details load next time
        assertEquals(true, viewModel.state.value.isShowAboutYouInProfile)
        // The cast reaches the adapter's wrapped userStorage, whose isShowAge is read inside
        // runBlocking.
        assertEquals(true, runBlocking { (viewModel.storageRepository as UserStorageAdapter).userStorage.isShowAge() })
    }
}
