/*
 * Wraps a ChildJob, forwarding every member to the delegate by delegation and overriding only
 * toString to show the stored user id.
 */
package app.chat5

import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class UserChildJob(
    private val userId: String?,
    private val delegate: ChildJob
) : ChildJob by delegate {

    override fun toString(): String {
        return "UserChildJob(userId='$userId')"
    }
}
