/*
 * Builds a DeviceRegistration from the current user's id (an empty string when there is no user),
 * the device token and the provider. When the provider is known and this registration differs from
 * the stored one, it launches DensityHolder on the registration store's scope to register the
 * device.
 */
package pushregistration

import client.ApiClient
import compose.DensityHolder
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.PushProvider

suspend fun PushRegistration.syncDevice(
    device: Device,
) {
    val store = registrationStore

    val current = DeviceRegistration(
        userId = ApiClient.instance().getCurrentUser()?.id ?: "",
        pushToken = device.token,
        pushProvider = device.pushProvider.key,
        pushProviderName = device.providerName,
    )

    // Only a known provider whose registration changed is registered again
    if (device.pushProvider != PushProvider.UNKNOWN && store.storedRegistration() != current) {
        store.scope.launch(
            DensityHolder(
                owner = store,
                device = device,
                registration = current,
                continuation = null,
                i = 7,
            ),
        )
    }
}
