package app.remote.login

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.welnetix.R
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRequestTest {
    @Test
    fun signInBodyNestsCredentialsUnderUser() {
        val body = Json.encodeToString(LoginRequest(UserLogin("sam@example.org", "correct-horse")))

        assertEquals("""{"user":{"email":"sam@example.org","password":"correct-horse"}}""", body)
        // the app's resources, linked by aapt, are what Robolectric loads
        assertEquals("Welnetix", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
