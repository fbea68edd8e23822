/*
 * Fixtures for tests against the backend replacement. SignedInSession creates and verifies an
 * account directly in the backend's store, then signs it in over HTTP during init, which leaves
 * the token in its own temporary storage. awaitMain drains the main looper repeatedly until a
 * condition holds.
 */
package app.testing

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.chat.wiring.HttpClientSetup
import app.config.Configurations
import app.continuations.UserDataRepository
import app.remote.api.LoginApi
import app.remote.login.LoginRequest
import app.remote.login.UserLogin
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import server.BackendReplacement

/** Ana signed up, verified and signed in through the app's login API: her session storage and the app's HTTP client. */
class SignedInSession(backend: BackendReplacement) {
    /**
     * The account is made directly in the store, under its lock, without the HTTP sign-up calls,
     * and the code comes from the backend's log.
     */
    val ana = synchronized(backend.store) {
        backend.store.signUp("ana@example.org")
        backend.store.verifySignUp("ana@example.org", "secret-1", backend.lastCode("ana@example.org"), false)
    }
    val storage = UserDataRepository(PreferenceDataStoreFactory.create { File.createTempFile("session", ".preferences_pb").apply { delete() } })
    val configurations = Configurations(backend.baseUrl, "key", backend.baseUrl, "", "1.1.0", "com.welnetix", false)
    val client = HttpClient(OkHttp, HttpClientSetup(configurations, storage))

    /**
     * Properties initialise in declaration order, so storage and client already exist when init
     * signs in.
     */
    init {
        runBlocking { LoginApi(client).signIn(LoginRequest(UserLogin("ana@example.org", "secret-1"))) }
    }
}

/** Runs the main looper until [condition] holds (or about twenty seconds pass), while requests run on OkHttp's threads. */
fun awaitMain(condition: () -> Boolean) {
    // Returns quietly if the condition never holds, so callers must assert the condition
    // themselves afterwards.
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
}
