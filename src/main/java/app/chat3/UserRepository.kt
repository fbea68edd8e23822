/*
 * Builds a chat User from stored profile values and hands it with the stored token to a
 * ChatActionLambda that performs the connection. If the client already shows a zc.D_2 connection
 * state or has a value from n(), a disconnect is enqueued first and the action runs only once that
 * disconnect succeeds. Otherwise the action runs at once.
 */
package app.chat3

import app.account2.UserStorageAdapter
import app.account3.IndexedCallback
import app.chat.callbacks.ChatActionLambda
import app.storage.StorageRepository
import io.getstream.chat.android.models.User

object UserRepository {

    suspend fun loadUser(client: yb.x0_2, storage: StorageRepository, onResult: (Any?) -> Any?){
        val user = createUser(storage)
        val streamToken = (storage as UserStorageAdapter).readStreamToken()
        val action = ChatActionLambda(client, user, streamToken, onResult)
        val connectionState = client.m.m.b().d.value
        // Disconnect first when a connection or user already exists
        if (connectionState is zc.D_2 || client.n() != null) {
            // MultiCallback kind 0 runs this only for a successful disconnect; on failure the
            // action, and so onResult, is never run.
            val onSuccess = IndexedCallback(4) { action() }
            val disconnectRequest = yb.D_2(client, true, null)
            val scope = client.i
            if_.l_2(scope, disconnectRequest).enqueue(MultiCallback(target = onSuccess, kind = 0))
        } else {
            // No existing connection or user, so the action runs directly in this coroutine.
            action.invoke()
        }
    }

    /**
     * Every value is read through the adapter, so storage must be a UserStorageAdapter or the cast
     * throws.
     */
    suspend fun buildPrefsMap(storage: StorageRepository): Map<String, Any> {
        val adapter = storage as UserStorageAdapter
        val username = adapter.readUsername()
        val name = adapter.readName()
        val profileHeader = adapter.readHeaderUrl()
        val pronoun = adapter.readPronoun()
        val zenlaTix = adapter.readZenlaTix()
        val userId = adapter.storage.getUserId()

        // Keys carry an sp_ prefix, and sp_spoon_status holds the value from readZenlaTix.
        return mapOf(
            "sp_username" to username,
            "sp_name" to name,
            "sp_profileHeader" to profileHeader,
            "sp_pronoun" to pronoun,
            "sp_spoon_status" to zenlaTix,
            "sp_userId" to userId
        )
    }

    suspend fun createUser(storage: StorageRepository): User {
        // The whole prefs map becomes extraData, while id, name and image are read again for the
        // User fields.
        val prefs = buildPrefsMap(storage)
        val adapter = storage as UserStorageAdapter
        val id = adapter.storage.getUserId().toString()
        val name = adapter.readName()
        val image = adapter.readImageUrl()
        return User(
            id = id,
            name = name,
            image = image,
            extraData = prefs
        )
    }
}
