/*
 * One analytics event: a type name plus optional event, user and group maps.
 */
package app.events

data class Event(
    val eventType: String,
    val eventProperties: Map<String, Any>? = null,
    val userProperties: Map<String, Any>? = null,
    val groups: Map<String, Any>? = null,
    val groupProperties: Map<String, Any>? = null,
)
