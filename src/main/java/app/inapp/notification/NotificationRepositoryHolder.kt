/*
 * Holds the notification repository that DeleteNotificationLambda uses for deleting by key.
 */
package app.inapp.notification

import repository.NotificationRepository

class NotificationRepositoryHolder(val inAppNotificationRepository: NotificationRepository) {

}
