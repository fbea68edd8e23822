/*
 * Effect asking the screen to open the notification permission screen.
 */
package zenlatix

data object OpenAllowNotificationScreen:ZenlaTixEffect()
