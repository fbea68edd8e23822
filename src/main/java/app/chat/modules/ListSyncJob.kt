/*
 * Passes ids to the user storage's syncIds; the cast throws unless the repository is a
 * UserStorageAdapter.
 */
package app.chat.modules

import app.account2.UserStorageAdapter

class ListSyncJob(
    private val subscriptionManager: SubscriptionManager,
    private val ids: ArrayList<Int>,
) {
    suspend fun run() {
        val storage = subscriptionManager.storageRepository as UserStorageAdapter
        storage.userStorage.syncIds(ids)
    }
}
