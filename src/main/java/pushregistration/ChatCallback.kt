/*
 * Acts as a one-argument callback that routes its value to the owning PushRegistration according
 * to kind. For kind 0 it treats the value as a PushDevice, converts it and hands it to
 * onPushDevice. For any other kind it treats the value as a PermissionStatus, logs it at level 3
 * when the owner's logger allows that, and passes it to statusHandler.
 */
package pushregistration

import account.AccountComponents
import permission.PermissionStatus
import app.push.PushDevice

// kind 0 handles a push device update, any other kind a permission status
class ChatCallback(
    val owner: PushRegistration,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(
        value: Any?,
    ): Unit {
        when (kind) {
            0 -> {
                // If the value is null or of another type, this cast throws. Callers must pair
                // each kind with the right value type.
                val pushDevice = value as PushDevice

                owner.onPushDevice(AccountComponents.toDevice(pushDevice))
            }

            else -> {
                val status = value as PermissionStatus
                val chat = owner.logger

                with(chat.validator) {
                    // The message string is built only when level 3 is loggable for this tag.
                    if (isLoggable(3, chat.tag)) {
                        chat.delegate.log(
                            3,
                            chat.tag,
                            "[onPermissionStatus] status: $status",
                            null,
                        )
                    }
                }

                owner.statusHandler.onStatus(status)
            }
        }

        return Unit
    }
}
