/*
 * Persists a signed-in user's profile, tokens, blocked-user ids, recent items and app-use dates in
 * a Preferences DataStore. Getters read the first snapshot of dataStore.data, so each returns the
 * value at that moment, and most setters are single-key edits. Lists are stored as JSON strings
 * under one key each, so the add and remove methods decode the list, change a copy and write the
 * whole list back. checkDayStreak depends on updateLastDayOfUse and on the first-use, last-use and
 * session-count keys being updated in a fixed order. The companion holds the keys, and changing a
 * key's name string orphans the values already stored under it.
 */
package app.continuations

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.models.ChannelRepository
import app.models.RecentItem
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserDataRepository(appDataStore: DataStore<Preferences>) {
    val dataStore: DataStore<Preferences>

    init {
        dataStore = appDataStore
    }

    /**
     * Replaces the whole stored blocked list with blockedUsers rather than merging into it, then
     * suspends for 400 ms before returning. syncIds forwards here.
     */
    suspend fun scheduleSync(blockedUsers: List<Int>) {
        dataStore.edit {
            it[blockedUsersKey] = Json.encodeToString(ListSerializer(Int.serializer()), blockedUsers)
        }
        kotlinx.coroutines.delay(400)
    }

    suspend fun saveProfile(
        userId: Int,
        email: String?,
        username: String?,
        name: String?,
        dob: String?,
        pronoun: String?,
        bio: String?,
        headerUrl: String?,
        imageUrl: String?,
        iam: String?,
        passwordUpdated: String?,
        zenlaTix: String?,
        streamToken: String?,
        showIAM: Boolean,
        showAge: Boolean,
        token: String?
    ) {
        // Each field is its own edit, so each one is committed separately. The !! on a nullable
        // argument throws NullPointerException at that field, which leaves the fields written
        // before it stored and the rest unchanged. Example: a null bio stores userId through
        // pronoun and then stops.
        dataStore.edit {
            it[userIdKey] = userId
        }
        dataStore.edit {
            it[emailKey] = email!!
        }
        dataStore.edit {
            it[usernameKey] = username!!
        }
        dataStore.edit {
            it[nameKey] = name!!
        }
        dataStore.edit {
            it[dobKey] = dob!!
        }
        dataStore.edit {
            it[pronounKey] = pronoun!!
        }
        dataStore.edit {
            it[bioKey] = bio!!
        }
        dataStore.edit {
            it[headerUrlKey] = headerUrl!!
        }
        dataStore.edit {
            it[imageUrlKey] = imageUrl!!
        }
        dataStore.edit {
            it[iamKey] = iam!!
        }
        dataStore.edit {
            it[passwordUpdatedKey] = passwordUpdated!!
        }
        dataStore.edit {
            it[zenlaTixKey] = zenlaTix!!
        }
        dataStore.edit {
            it[streamTokenKey] = streamToken!!
        }
        dataStore.edit {
            it[showIAMKey] = showIAM
        }
        dataStore.edit {
            it[tokenKey] = token!!
        }
        dataStore.edit {
            it[showAgeKey] = showAge
        }
    }

    /**
     * Appends userId only when it is absent, so repeated calls keep a single copy. The full list,
     * changed or not, is then rewritten, and the call waits 400 ms, as scheduleSync does.
     */
    suspend fun addBlockedUser(userId: Int) {
        val list = getBlockedUsers()
        val editList = list.toMutableList()
        if (!editList.contains(userId)) {
            editList.add(userId)
        }

        dataStore.edit {
            it[blockedUsersKey] = Json.encodeToString(ListSerializer(Int.serializer()), editList)
        }
        kotlinx.coroutines.delay(400)
    }

    /**
     * Moves an entry to the front: at most one matching entry is removed, then a fresh one is
     * inserted at index 0. Example: ids [a, b, c] with no items and id c give [c, a, b].
     */
    suspend fun addRecentItem(id: String, item: ChannelRepository?) {
        val items = getRecentItems()
        val editItems = items.toMutableList()

        // Entries holding an item match by item, the others by id
        val existingIndex = editItems.indexOfFirst {
            val existingItem = it.item
            if (existingItem != null) existingItem == item else id == it.id
        }
        if (existingIndex != -1) {
            editItems.removeAt(existingIndex)
        }

        // The new entry always has a null item, so on later calls it matches by id only.
        editItems.add(0, RecentItem(id, null))

        // Because getRecentItems drops entries with a null id, this write also removes those
        // entries from storage.
        dataStore.edit {
            it[recentItemsKey] = Json.encodeToString(ListSerializer(RecentItem.Companion.serializer()), editItems)
        }
    }

    suspend fun write(token: String) {
        dataStore.edit {
            it[tokenKey] = token
        }
    }

    suspend fun savePassword(password: String) {
        dataStore.edit {
            it[passwordKey] = password
        }
    }

    suspend fun clear() = clearKeepingNotificationToken()

    /** The JWT the email verification returns. */
    suspend fun saveToken(token: String) = write(token)

    /** Logged in once onboarding is complete: verification alone leaves it false. */
    suspend fun isLoggedIn(): Boolean = isOnboardComplete()

    /**
     * Writes the same key that isOnboardComplete and isLoggedIn read.
     */
    suspend fun setLoggedIn(loggedIn: Boolean) {
        dataStore.edit { it[onboardCompleteKey] = loggedIn }
    }

    /** The verified email, under the name the verification's caller gives it. */
    suspend fun saveFirebaseId(email: String) {
        dataStore.edit { it[emailKey] = email }
    }

    suspend fun syncIds(ids: List<Int>) = scheduleSync(ids)

    suspend fun saveNotificationToken(token: String) {
        dataStore.edit { it[notificationTokenKey] = token }
    }

    suspend fun setNotifyOnMatch(enabled: Boolean) {
        dataStore.edit { it[notifyOnMatchKey] = enabled }
    }

    suspend fun saveUsername(username: String) {
        dataStore.edit { it[usernameKey] = username }
    }

    /** The profile as sign-in stores it: token is the chat token; the JWT stays. */
    @JvmName("saveSignInProfile")
    suspend fun saveProfile(
        userId: Int, email: String, token: String, name: String, status: String, passwordLastUpdated: String,
        username: String, dob: String, pronoun: String, iAm: String, imageUrl: String, zenlaTix: String,
        bio: String, showIAm: Boolean, showAge: Boolean, notifyOnMatch: Boolean, headerUrl: String
    ) {
        // The chat token parameter goes to streamToken. The stored JWT is read first and written
        // back under tokenKey, and when none is stored, an empty string is written. Every argument
        // here is non-null, so the !! checks in the other overload cannot throw.
        saveProfile(userId, email, username, name, dob, pronoun, bio, headerUrl, imageUrl, iam = iAm,
            passwordUpdated = passwordLastUpdated, zenlaTix = zenlaTix, streamToken = token, showIAM = showIAm,
            showAge = showAge, token = getToken() ?: "")
        // status and notifyOnMatch are written together in one edit, after all the fields of the
        // other overload.
        dataStore.edit { it[statusKey] = status; it[notifyOnMatchKey] = notifyOnMatch }
    }

    /**
     * Clears the stored preferences, keeping only the notification token.
     */
    suspend fun clearKeepingNotificationToken() {
        // Read before clearing, since clear removes this key too.
        val notificationToken = getNotificationToken()
        dataStore.edit {
            it.clear()
        }
        // When no token was stored, an empty string is written, so the key is present after every
        // call and getNotificationToken no longer returns null.
        val name = if (notificationToken != null) notificationToken else ""
        dataStore.edit {
            it[notificationTokenKey] = name
        }
    }

    /**
     * A missing key and a stored empty string both give an empty list. Anything else must be a
     * JSON array of ints, or decodeFromString throws.
     */
    suspend fun getBlockedUsers(): List<Int> {
        val jsonString =
            dataStore.data.first()[blockedUsersKey] ?: ""
        return if (jsonString.length > 0) {
            Json.decodeFromString(
                ListSerializer(
                    Int.serializer()
                ), jsonString
            )
        } else {
            emptyList()
        }
    }

    suspend fun getDob(): String? =
        dataStore.data.first()[dobKey]

    suspend fun getStreamToken(): String? =
        dataStore.data.first()[streamTokenKey]

    suspend fun getHeaderUrl(): String? =
        dataStore.data.first()[headerUrlKey]

    suspend fun getImageUrl(): String? =
        dataStore.data.first()[imageUrlKey]

    /**
     * Absent means false, so a fresh or cleared store reads as not onboarded.
     */
    suspend fun isOnboardComplete(): Boolean =
        dataStore.data.first()[onboardCompleteKey] ?: false

    suspend fun getName(): String? =
        dataStore.data.first()[nameKey]

    suspend fun getNotificationToken(): String? =
        dataStore.data.first()[notificationTokenKey]

    suspend fun isNotifyOnMatch(): Boolean =
        dataStore.data.first()[notifyOnMatchKey] ?: false

    suspend fun getPassword(): String? =
        dataStore.data.first()[passwordKey]

    suspend fun getPasswordLastUpdated(): String? =
        dataStore.data.first()[passwordUpdatedKey]

    suspend fun getPronoun(): String? =
        dataStore.data.first()[pronounKey]

    suspend fun getRecentItems(): List<RecentItem> {
        val jsonString =
            dataStore.data.first()[recentItemsKey] ?: ""

        // Entries whose id is null are filtered out on every read.
        return if (jsonString.length > 0) {
            Json.decodeFromString(
                ListSerializer(
                    RecentItem.Companion.serializer()
                ), jsonString
            )
                .filter { it.id != null }
        } else {
            emptyList()
        }
    }

    suspend fun isShowAge(): Boolean =
        dataStore.data.first()[showAgeKey] ?: false

    suspend fun getZenlaTix(): String? =
        dataStore.data.first()[zenlaTixKey]

    suspend fun getToken(): String? =
        dataStore.data.first()[tokenKey]

    suspend fun getUserEmail(): String? =
        dataStore.data.first()[emailKey]

    /**
     * Returns 0 when no profile has been saved, for example after clear.
     */
    suspend fun getUserId(): Int =
        dataStore.data.first()[userIdKey] ?: 0

    suspend fun getUsername(): String? =
        dataStore.data.first()[usernameKey]

    /**
     * Records today's use and checks whether the first use was 3 to 10 days ago
     * and today's session count is 2 or 3.
     */
    suspend fun checkDayStreak(): Boolean {
        // One Date drives both the formatted day and the elapsed-days arithmetic below.
        val date = Date()

        // Days are dd-MM-yyyy strings in the default time zone, so comparisons are by calendar
        // day, done as text.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date)
        // Captured before updateLastDayOfUse overwrites it, because it decides below whether
        // today's count continues or restarts.
        val previousDayOfUse = dataStore.data.first()[lastDayOfUseKey]
        updateLastDayOfUse()
        var firstDayOfUse = dataStore.data.first()[firstDayOfUseKey]
        // The first call ever stamps today as the first day of use, so the elapsed days start at 0
        // and the check is false on that call.
        if (firstDayOfUse == null) {
            dataStore.edit {
                it[firstDayOfUseKey] = dateFormat
            }
            firstDayOfUse = dateFormat
        }

        // updateLastDayOfUse ran just above, so lastDayOfUse always equals today here and every
        // call counts one session.
        if (dataStore.data.first()[lastDayOfUseKey] == dateFormat) {
            dataStore.edit {
                // The count restarts at 1 on a new day and otherwise grows by one.
                it[currentDaySessionCountKey] =
                    if (previousDayOfUse == dateFormat) (it[currentDaySessionCountKey] ?: 0) + 1 else 1
            }
        }

        // Example: a second launch on the same day as a first launch yields 2, and a launch on a
        // new day yields 1.
        val initialCount =
            dataStore.data.first()[currentDaySessionCountKey] ?: 0
        try {
            // The parsed first day is midnight at its start, and integer division floors the gap.
            // Example: first use on day D and now D+3 at 09:00 give 3 days plus 9 hours, which
            // floors to 3.
            val lastDaySinceUse = (date.time - SimpleDateFormat(
                "dd-MM-yyyy",
                Locale.US
            ).parse(firstDayOfUse).time) / (24 * 60 * 60 * 1000)
            val currentDaySinceUse = (date.time - SimpleDateFormat(
                "dd-MM-yyyy",
                Locale.US
            ).parse(firstDayOfUse).time) / (24 * 60 * 60 * 1000)
            // True only when the gap is 3 to 10 days inclusive and today's count is 2 or 3.
            // Example: gap 5 with count 2 gives true, while gap 5 with count 4, or gap 2 with
            // count 2, gives false.
            return !((lastDaySinceUse < 3 || currentDaySinceUse > 10) || (initialCount != 2 && initialCount != 3))
        } catch (e: Exception) {
            // An unparseable stored first day makes parse throw, and that reads as no streak.
            return false;
        }
    }

    /**
     * Removes one occurrence, then rewrites the list even when userId was absent. Unlike
     * addBlockedUser, there is no delay.
     */
    suspend fun removeBlockedUser(userId: Int) {
        val list = getBlockedUsers()
        val editList = list.toMutableList()
        if (editList.contains(userId)) {
            editList.remove(userId)
        }

        dataStore.edit {
            it[blockedUsersKey] = Json.encodeToString(ListSerializer(Int.serializer()), editList)
        }
    }

    suspend fun removeRecentItem(item: RecentItem) {
        val items = getRecentItems()
        val editItems = items.toMutableList()

        // Removes the first entry equal to item under RecentItem's equality, and no match leaves
        // the list as read.
        editItems.remove(item)

        dataStore.edit {
            it[recentItemsKey] = Json.encodeToString(ListSerializer(RecentItem.Companion.serializer()), editItems)
        }
    }

    /**
     * Updates the last day the user used the app.
     */
    suspend fun updateLastDayOfUse() {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
        val lastDayOfUse = dataStore.data.first()[lastDayOfUseKey]
        // Writes only on a new day, so repeat calls on the same day skip the edit.
        if (lastDayOfUse != dateFormat) {
            dataStore.edit {
                it[lastDayOfUseKey] = dateFormat
            }
        }
    }

    companion object {
        /**
         * The string passed to each key factory is the stored name, and DataStore matches keys by
         * name and type.
         */
        val tokenKey: Preferences.Key<String> =
            stringPreferencesKey(
                "TOKEN"
            )

        val notificationTokenKey =
            stringPreferencesKey(
                "NOTIFICATION_TOKEN"
            )
        val onboardCompleteKey =
            booleanPreferencesKey(
                "IS_ONBOARD_COMPLETE"
            )
        val emailKey: Preferences.Key<String> =
            stringPreferencesKey(
                "USER_EMAIL"
            )
        val passwordKey =
            stringPreferencesKey("PASSWORD")
        val streamTokenKey =
            stringPreferencesKey(
                "GET_STREAM_TOKEN"
            )
        val nameKey: Preferences.Key<String> =
            stringPreferencesKey("NAME")
        val statusKey: Preferences.Key<String> =
            stringPreferencesKey(
                "STATUS"
            )
        val passwordUpdatedKey =
            stringPreferencesKey(
                "PASSWORD_LAST_UPDATED"
            )
        val usernameKey: Preferences.Key<String> =
            stringPreferencesKey(
                "USERNAME"
            )
        val dobKey: Preferences.Key<String> =
            stringPreferencesKey("DOB")
        val pronounKey: Preferences.Key<String> =
            stringPreferencesKey("PRONOUN")
        val iamKey: Preferences.Key<String> =
            stringPreferencesKey("IAM")
        val imageUrlKey =
            stringPreferencesKey(
                "IMAGE_URL"
            )
        val zenlaTixKey: Preferences.Key<String> =
            stringPreferencesKey("SPOON_STATUS")
        val bioKey: Preferences.Key<String> =
            stringPreferencesKey("BIO")
        val userIdKey: Preferences.Key<Int> =
            intPreferencesKey("USER_ID")
        val headerUrlKey =
            stringPreferencesKey(
                "HEADER_URL"
            )
        val notifyOnMatchKey = booleanPreferencesKey(
            "NOTIFY_ON_MATCH"
        )
        val showIAMKey = booleanPreferencesKey(
            "SHOW_IAM"
        )
        val recentItemsKey =
            stringPreferencesKey(
                "RECENT_ITEMS"
            )
        val showAgeKey = booleanPreferencesKey(
            "SHOW_AGE"
        )
        val firstDayOfUseKey =
            stringPreferencesKey("FIRST_DAY_OF_USE")
        val lastDayUpdateKey =
            stringPreferencesKey("LAST_APP_UPDATE_CHECKED_DATE")
        val currentDaySessionCountKey =
            intPreferencesKey(
                "CURRENT_DAY_SESSION_COUNT"
            )
        val lastDayOfUseKey =
            stringPreferencesKey("LAST_DAY_OF_USE")
        val blockedUsersKey =
            stringPreferencesKey("BLOCKED_USERS")

        // The compiled edit blocks' names for the keys above.
        @JvmField val ONBOARD_COMPLETE_KEY = onboardCompleteKey as V1.e_2<*>
        @JvmField val NOTIFY_ON_MATCH_KEY = notifyOnMatchKey as V1.e_2<*>
        @JvmField val SHOW_IAM_KEY = showIAMKey as V1.e_2<*>
        @JvmField val SHOW_AGE_KEY = showAgeKey as V1.e_2<*>
        @JvmField val USER_ID_KEY = userIdKey as V1.e_2<*>
        @JvmField val BLOCKED_USERS_KEY = blockedUsersKey as V1.e_2<*>
        @JvmField val RECENT_ITEMS_KEY = recentItemsKey as V1.e_2<*>
        @JvmField val TOKEN_KEY = tokenKey as V1.e_2<*>
        @JvmField val NOTIFICATION_TOKEN_KEY = notificationTokenKey as V1.e_2<*>
        @JvmField val EMAIL_KEY = emailKey as V1.e_2<*>
        @JvmField val PASSWORD_KEY = passwordKey as V1.e_2<*>
        @JvmField val NAME_KEY = nameKey as V1.e_2<*>
        @JvmField val STATUS_KEY = statusKey as V1.e_2<*>
        @JvmField val PASSWORD_UPDATED_KEY = passwordUpdatedKey as V1.e_2<*>
        @JvmField val USERNAME_KEY = usernameKey as V1.e_2<*>
        @JvmField val PRONOUN_KEY = pronounKey as V1.e_2<*>
        @JvmField val SPOON_STATUS_KEY = zenlaTixKey as V1.e_2<*>
    }
}
