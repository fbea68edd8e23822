/*
 * Event carrying entered text, which the handler reduces straight into state.
 */
package app.icebreaker

data class OnTextEntered(val enteredText: String) : Event()
