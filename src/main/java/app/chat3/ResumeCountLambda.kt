/*
 * Returns the stored user id as a string; the service must be a UserStorageAdapter.
 */
package app.chat3

import app.account2.UserStorageAdapter
import app.storage.StorageRepository

internal class ResumeCountLambda(
    private val service: StorageRepository
) {

    suspend operator fun invoke(): String {
        return (service as UserStorageAdapter).storage.getUserId().toString()
    }
}
