/*
 * Lets a screen watch results that another screen puts into ScreenResultProvider. observeResult
 * filters the provider's maps for a key and casts the stored value to KeyedResult; a value of any
 * other class throws ClassCastException when it arrives.
 */
package app.friends2

import app.analytics.ScreenResultProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** The keys under which a returning screen reports a change to the friends list. */
enum class FriendResultKey {
    FRIEND_STATUS_CHANGED,
}

/** A reported change: the user's id and the new value. */
data class KeyedResult<T>(val id: Int, val data: T)

/** The results put under [key] from now on (ScreenResultProvider.put). */
@Suppress("UNCHECKED_CAST")
fun <T> ScreenResultProvider.observeResult(key: String): Flow<KeyedResult<T>> =
    currentScreen.filter { key in it }.map { it[key] as KeyedResult<T> }
