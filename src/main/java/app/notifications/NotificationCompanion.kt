/*
 * Returns NotificationSerializer as the KSerializer for Notification from serializer().
 */
package app.notifications

import kotlinx.serialization.KSerializer

public class Companion {
    public fun serializer(): KSerializer<Notification> = NotificationSerializer
}
