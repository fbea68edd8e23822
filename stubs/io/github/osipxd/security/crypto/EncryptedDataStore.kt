// Stand-in for the encrypted-datastore library's createEncrypted: a preferences DataStore whose
// file is read and written through an EncryptedFile; a file that can't be decrypted counts as
// corrupt.
package io.github.osipxd.security.crypto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.FileDataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.security.crypto.EncryptedFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Unlike the library's createEncrypted, this one takes no migrations, so the store always starts
 * from the encrypted file as it stands.
 */
fun PreferenceDataStoreFactory.createEncrypted(
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
    produceFile: () -> EncryptedFile,
): DataStore<Preferences> {
    val encrypted by lazy(produceFile)
    return FileDataStore(
        PreferencesSerializer, corruptionHandler, scope,
        openInput = {
            try {
                encrypted.openFileInput()
            } catch (e: java.io.IOException) {
                throw CorruptionException("Unable to decrypt the preferences file.", e)
            }
        },
        openOutput = { tmp -> encrypted.encryptingStream(tmp) },
        produceFile = { encrypted.file },
    )
}
