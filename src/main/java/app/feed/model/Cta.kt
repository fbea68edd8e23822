/*
 * A call-to-action's link and label, each nullable and null when omitted.
 */
package app.feed.model

data class Cta(
    val actionUrl: String? = null,
    val title: String? = null
)
