/*
 * Holds the notification repository that LoadNotificationsLambda uses for loading notifications.
 */
package app.inapp.notification

import repository.NotificationRepository

class NotificationStoreOwner(val inAppNotificationRepository: NotificationRepository) {

}
