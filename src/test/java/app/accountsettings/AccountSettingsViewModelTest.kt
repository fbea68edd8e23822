package app.accountsettings

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account.DeleteMyAccountUseCase
import app.account2.DeleteMyAccountRepository
import app.account2.ProfileRepositoryImpl
import app.account2.UserStorageAdapter
import app.age.RenreDexUseCase
import app.analytics.ScreenResultProvider
import app.cable.Consumer
import app.chat.wiring.HttpClientSetup
import app.config.Configurations
import app.continuations.UserDataRepository
import app.remote.api.AccountApi
import app.remote.api.LoginApi
import app.remote.api.ProfileRemote
import app.remote.login.LoginRequest
import app.remote.login.UserLogin
import com.amplitude.android.Amplitude
import io.getstream.chat.android.client.ChatClient
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendReplacement

/** The personal details' account jobs against the backend replacement: deleting the account, showing the age. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsViewModelTest {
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

    /** Ana signed in; the view model as app/di's AccountSettingsViewModelFactory builds it. */
    private fun signedInViewModel(): Pair<Int, AccountSettingsViewModel> {
        val ana = synchronized(backend.store) {
            backend.store.signUp("ana@example.org")
            backend.store.verifySignUp("ana@example.org", "secret-1", backend.lastCode("ana@example.org"), false)
        }
        val storage = UserDataRepository(PreferenceDataStoreFactory.create { File.createTempFile("session", ".preferences_pb").apply { delete() } })
        val configurations = Configurations(backend.baseUrl, "key", backend.baseUrl, "", "1.1.0", "com.welnetix", false)
        client = HttpClient(OkHttp, HttpClientSetup(configurations, storage))
        runBlocking { LoginApi(client).signIn(LoginRequest(UserLogin("ana@example.org", "secret-1"))) }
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
        return ana.id to viewModel
    }

    @Test
    fun confirmingTheDeleteDialogDeletesTheAccount() {
        val (anaId, viewModel) = signedInViewModel()

        viewModel.sendIntent(ClickOnDeleteAccount)
        awaitMain { viewModel.state.value.isShowDeleteAlertDialog }
        assertEquals(true, viewModel.state.value.isShowDeleteAlertDialog)
        viewModel.sendIntent(ClickOnAlertDelete)
        awaitMain { anaId !in backend.store.users && !viewModel.state.value.isLoading }

        assertFalse(anaId in backend.store.users)
        assertFalse(viewModel.state.value.isLoading)
    }

    @Test
    fun theShowMyAgeSwitchIsSaved() {
        val (anaId, viewModel) = signedInViewModel()

        viewModel.sendIntent(AboutYouShowMyProfileSwitchChange(true))
        awaitMain { backend.store.users.getValue(anaId).showAge }

        assertEquals(true, backend.store.users.getValue(anaId).showAge)
    }
}
