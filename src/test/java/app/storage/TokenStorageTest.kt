/*
 * Checks that session data kept in an encrypted preferences DataStore survives into a new store
 * instance. dataStore() opens a fresh DataStore over the same "settings" file on every call, so a
 * later instance reads what an earlier one wrote. UserDataRepository sits on the store, and
 * UserStorageAdapter presents it as StorageRepository, with the repository reachable as
 * userStorage. One test writes the push token, JWT, logged-in flag and password, reads them back,
 * then clears them; the other checks the blocked-user list.
 */
package app.storage

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import app.account2.UserStorageAdapter
import app.continuations.UserDataRepository
import io.github.osipxd.security.crypto.createEncrypted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenStorageTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // As app/di/ServiceDefinition builds it: an encrypted preferences store in the "settings" file.
    private fun dataStore(): DataStore<Preferences> = PreferenceDataStoreFactory.createEncrypted(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
    ) {
        // The file is encrypted with an AES256-GCM master key using AES256-GCM-HKDF in 4 KB
        // segments, and unreadable content is replaced by empty preferences instead of failing.
        EncryptedFile.Builder(
            context,
            context.preferencesDataStoreFile("settings"),
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB,
        ).build()
    }

    /**
     * Wraps the store in UserDataRepository and adapts it to the StorageRepository interface.
     */
    private fun storage(store: DataStore<Preferences>): StorageRepository = UserStorageAdapter(UserDataRepository(store))

    @Test
    fun sessionOutlivesTheInstanceAndClearKeepsOnlyThePushToken() = runBlocking {
        // Writes go to one store instance and reads to new ones, so the assertions show data read
        // back from the file rather than from one instance's memory.
        val first = dataStore()
        storage(first).writeFCM("fcm-1")
        // As the sign-in response handler (app/chat/wiring/SignInAuthCoroutine) stores the JWT.
        UserDataRepository(first).write("Bearer jwt-1")
        UserDataRepository(first).setLoggedIn(true)
        storage(first).savePassword("secret")

        val again = storage(dataStore())
        assertEquals("Bearer jwt-1", again.readToken())
        assertEquals("secret", again.readPassword())
        assertTrue((again as UserStorageAdapter).userStorage.isLoggedIn())

        // clear() wipes the token, password and logged-in flag but keeps the FCM push token, as
        // read through yet another instance.
        again.clear()
        val cleared = storage(dataStore())
        // Cleared values read back as empty strings rather than null.
        assertEquals("", cleared.readToken())
        assertEquals("", cleared.readPassword())
        assertEquals("fcm-1", cleared.readFCM())
        assertFalse((cleared as UserStorageAdapter).userStorage.isLoggedIn())
    }

    @Test
    fun blockedUsersAreKeptOnceAndRemoved() = runBlocking {
        val users = UserDataRepository(dataStore())
        // Adding 3 twice keeps one entry, so a single remove drops it, and the rest keep their
        // insertion order, giving [5, 8].
        users.addBlockedUser(3)
        users.addBlockedUser(3)
        users.addBlockedUser(5)
        users.removeBlockedUser(3)
        users.addBlockedUser(8)

        assertEquals(listOf(5, 8), UserDataRepository(dataStore()).getBlockedUsers())
    }
}
