// Stand-in for the Stream chat SDK's NotificationConfig under its obfuscated name ec.j_2.
package ec

import io.getstream.chat.android.client.NotificationConfig
import io.getstream.chat.android.client.PushDeviceGenerator

class j_2(
    pushNotificationsEnabled: Boolean = true,
    pushDeviceGenerators: List<PushDeviceGenerator> = listOf(),
) : NotificationConfig(pushNotificationsEnabled, pushDeviceGenerators)
