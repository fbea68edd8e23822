// Stand-in for androidx.security.crypto MasterKey (an AAR Maven can't use). There is no Android
// Keystore under Robolectric, so the key is only a name that selects where EncryptedFile keeps its
// keyset; the file encryption itself is Tink's (see EncryptedFile).
package androidx.security.crypto

import android.content.Context

class MasterKey internal constructor(val alias: String, val keyScheme: KeyScheme) {
    enum class KeyScheme { AES256_GCM }

    class Builder @JvmOverloads constructor(context: Context, private val alias: String = DEFAULT_MASTER_KEY_ALIAS) {
        /**
         * Defaulted; the library's build throws IllegalArgumentException if no scheme or spec was
         * set.
         */
        private var scheme = KeyScheme.AES256_GCM

        fun setKeyScheme(keyScheme: KeyScheme): Builder = apply { scheme = keyScheme }

        fun build(): MasterKey = MasterKey(alias, scheme)
    }

    companion object {
        const val DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_"
    }
}
