/*
 * Closed hierarchy of editor events; DismissEditor is a stateless singleton case.
 */
package app.icebreaker

sealed class Event {
	object DismissEditor : Event()
}
