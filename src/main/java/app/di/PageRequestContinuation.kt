/*
 * Suspending helper that returns the stored token, read by casting the given repository to
 * UserStorageAdapter.
 */
package app.di

import app.account2.UserStorageAdapter
import app.storage.StorageRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.pageRequest(storageRepository: StorageRepository): Any? {
    val date = (storageRepository as UserStorageAdapter).readToken()
    return date
}
