/*
 * Holds the notification repository that ReadNotificationsLambda uses for reading notifications.
 */
package app.inapp.notification

import repository.NotificationRepository

class NotificationStoreHolder(val inAppNotificationRepository: NotificationRepository) {

}
