/*
 * Turns a ZenlaTixEffect into navigation. It pushes NotificationPermissionScreen only when that
 * screen is not already on top, so repeated effects add no duplicate.
 */
package zenlatix

import app.notifications.permission.NotificationPermissionScreen
import cafe.adriel.voyager.navigator.Navigator

suspend fun notificationPermissionEffect(effect: ZenlaTixEffect, navigator: Navigator) {
    when(effect){
        OpenAllowNotificationScreen->{
            val current = navigator.lastItem
            if (current !is NotificationPermissionScreen){
                navigator.push(NotificationPermissionScreen())
            }
        }
    }
}
