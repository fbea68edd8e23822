/*
 * Serializable data class pairing a notification id with a feed id, compared by value.
 */
package app.main.callbacks

import java.io.Serializable

data class RedirectToThreadScreen(val notificationId: String, val feedId: String) : Serializable
