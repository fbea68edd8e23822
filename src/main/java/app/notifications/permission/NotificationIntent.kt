/*
 * Sealed root of every intent the permission view model handles.
 */
package app.notifications.permission

internal sealed class NotificationIntent
