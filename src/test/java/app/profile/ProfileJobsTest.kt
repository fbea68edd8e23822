/*
 * Exercises profile jobs (notify on match, linking a social account name and saving the bio)
 * through their view models or screen against the in-process backend, over a real OkHttp-based
 * Ktor client. start() signs a user up, verifies them with the code the backend recorded and signs
 * in through the login repository, so the DataStore-backed storage holds the session that
 * HttpClientSetup builds each request with. Each test then triggers an intent or a tap, polls with
 * until() while the requests run off the main thread, and compares view-model state or screen
 * results with the user the server stored.
 */
package app.profile

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account2.LoginRepository
import app.account2.SignInCoroutine
import app.account2.UserBioRepository
import app.account2.UserStorageAdapter
import app.chat.wiring.HttpClientSetup
import app.config.Configurations
import app.continuations.UserDataRepository
import app.match.ClickNotify
import app.profile.bio.ClickOnSave as SaveBio
import app.profile.bio.GoBack
import app.profile.bio.OnUserBioChange
import app.profile.bio.SetUserBioViewModel
import app.match.MatchViewModel
import app.remote.api.LoginApi
import app.remote.api.NotifyOnMatchApi
import app.remote.api.SocialApi2
import app.remote.api.UserBioApi
import app.remote.api.UserApi
import app.social.account.SocialAccountScreen
import androidx.compose.runtime.ComposeHost
import app.analytics.ScreenResultProvider
import app.dto3.SocialDto
import cafe.adriel.voyager.navigator.Navigator
import app.di.SocialAccountViewModelFactory
import app.di.bindings.SetSocialRepositoryDefinition
import app.di.useCaseModule
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import app.usecase.NotifyOnMatchUseCase
import app.userbio.SetUserBioUseCase
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import onboard.GetCode
import onboard.SignUpGetCodeRequest
import onboard.UserVerifyCode
import onboard.VerifyCodeRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.Ok
import server.BackendReplacement

/** Area 5's jobs through their view models, built as the app/di factories build them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobsTest {
    /**
     * Created here but started only in start(), so each test gets a fresh server.
     */
    private val backend = BackendReplacement()
    private lateinit var client: HttpClient
    private lateinit var storage: UserDataRepository

    @Before
    fun start() {
        backend.start()
        val configurations = Configurations(backend.baseUrl, "key", backend.baseUrl, "", "1.1.0", "com.welnetix", false)
        // The temp file is deleted straight away, leaving a unique path with no file behind it, so
        // the DataStore starts empty.
        storage = UserDataRepository(PreferenceDataStoreFactory.create { File.createTempFile("session", ".preferences_pb").apply { delete() } })
        client = HttpClient(OkHttp, HttpClientSetup(configurations, storage))
        runBlocking {
            val users = UserApi(client)
            assertTrue(users.createUser(SignUpGetCodeRequest(GetCode("ana@example.org"))) is Ok<*>)
            // The `!!` fails setup if the backend recorded no code for the address.
            assertTrue(users.verifyEmail(VerifyCodeRequest(UserVerifyCode("ana@example.org", "secret-1", backend.lastCode("ana@example.org")!!))) is Ok<*>)
            // The collector asserts on every emitted value, so a failed sign-in fails setup before
            // any test runs.
            SignInCoroutine(LoginRepository(LoginApi(client), UserStorageAdapter(storage)), "ana@example.org", "secret-1").invoke(FlowCollector { assertTrue(it is Ok<*>) })
        }
    }

    @After
    fun stop() {
        client.close()
        backend.stop()
    }

    /**
     * Read under the store's lock because server threads write to it; single() throws if no user,
     * or more than one, has the address.
     */
    private fun ana() = synchronized(backend.store) { backend.store.users.values.single { it.email == "ana@example.org" } }

    /** Runs the main looper until [probe] holds, while the requests run on OkHttp's threads. */
    private fun until(probe: () -> Boolean) {
        // The loop allows 15 seconds in all; check() then throws IllegalStateException("timed
        // out"). The 20 ms sleep gives the HTTP threads time between idles.
        val end = System.currentTimeMillis() + 15_000
        while (!probe()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun notifyMeOnTheMatchScreenTurnsTheServersSettingOn() {
        val viewModel = MatchViewModel(UserStorageAdapter(storage), NotifyOnMatchUseCase(NotifyOnMatchApi(client), UserStorageAdapter(storage)))
        // Runs whatever the view model queued on the main looper at construction before the intent
        // arrives.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onIntent(ClickNotify)
        until { viewModel.state.value.notifyOnMatch }
        assertTrue(ana().notifyOnMatch)
        // Both the server's flag and the locally stored one must be on.
        assertTrue(runBlocking { UserStorageAdapter(storage).notifyOnMatch.first() })
    }

    @Test
    fun savingAnInstagramNameOnTheSocialAccountScreenLinksItAndGoesBackWithIt() {
        val results = ScreenResultProvider()
        // Koin is started just for this test with the definitions the screen resolves; the finally
        // block stops it even when an assertion fails, so the global context does not leak into
        // other tests.
        startKoin {
            modules(useCaseModule, module {
                factory(definition = SocialAccountViewModelFactory())
                single(definition = SetSocialRepositoryDefinition())
                single { SocialApi2(client) }
                single { results }
            })
        }
        try {
            val host = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(SocialAccountScreen("instagram", "ana")) }
            // The username field has no label of its own (the "Username" text stands beside it): typed into directly.
            host.tree.all().single { it.onValueChange != null }.onValueChange!!("ana.walks")
            // Lets the typed value reach the screen's state before Save reads it.
            shadowOf(Looper.getMainLooper()).idle()
            host.tap("Save")
            until { results.lastResult.value != null }
            assertEquals("ana.walks", (results.lastResult.value as SocialDto).instagram)
            assertEquals("ana.walks", ana().socials["instagram"])
            // Saved again without an edit, the name that the screen opened with is the one sent
            results.setResult(null)
            // A new screen opens with "ana.walks" and is saved without any typing; the server
            // still holding that name shows the screen sends its starting value.
            ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(SocialAccountScreen("instagram", "ana.walks")) }.tap("Save")
            until { results.lastResult.value != null }
            assertEquals("ana.walks", ana().socials["instagram"])
        } finally {
            stopKoin()
        }
    }

    @Test
    fun savingTheBioStoresItAndGoesBackWithIt() {
        val viewModel = SetUserBioViewModel(SetUserBioUseCase(UserBioRepository(UserBioApi(client))))
        var effect: Any? = null
        // first() takes a single effect, and the collecting coroutine then ends.
        viewModel.launch { effect = viewModel.intentFlow.first() }
        viewModel.onIntent(OnUserBioChange("Slow walks"))
        // The save carries the text itself as well as the change that preceded it.
        viewModel.onIntent(SaveBio("Slow walks"))
        until { effect != null }
        assertEquals("Slow walks", (effect as GoBack).setUserBioDto?.bio)
        assertEquals("Slow walks", ana().bio)
        assertEquals("Slow walks", viewModel.state.value.userBio)
    }
}
