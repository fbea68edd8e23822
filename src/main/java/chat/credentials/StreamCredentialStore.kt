/*
 * Reads a chat user's id, token, name and anonymous flag from a private preferences file and
 * returns them only when all three strings are present.
 */
package chat.credentials

import android.content.Context
import android.content.SharedPreferences
import app.chat.ChatUserCredentials

class StreamCredentialStore(context: Context) : PeldaBex {
    private val prefs: SharedPreferences =
        context
            .applicationContext
            .getSharedPreferences("stream_credential_config_store", Context.MODE_PRIVATE)

    fun loadCredentials(): ChatUserCredentials? {
        val credentials =
            ChatUserCredentials(
                userId = prefs.getString("user_id", "").orEmpty(),
                userToken = prefs.getString("user_token", "").orEmpty(),
                userName = prefs.getString("user_name", "").orEmpty(),
                isAnonymous = prefs.getBoolean("is_anonymous", false),
            )

        // Missing keys default to empty, so a partly written or cleared store yields null;
        // isAnonymous is never checked.
        if (credentials.userId.isEmpty() || credentials.userToken.isEmpty() || credentials.userName.isEmpty()) {
            return null
        }
        return credentials
    }
}
