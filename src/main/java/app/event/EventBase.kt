/*
 * Both attribute sets start null until a sender fills them.
 */
package app.event

/**
 * What every [Event] may carry besides its own fields: who sent it and where from.
 */
open class EventBase {
    var auth: Attributes? = null
    var context: Attributes? = null
}
