/*
 * Destination that opens the thread for the given feed id.
 */
package app.notification

data class OpenThreadScreen(@JvmField val feedId: String) : NotificationDestination()
