/*
 * Save request with id, prompt and order, passed to the add use case.
 */
package app.icebreaker

data class ClickOnSave(val iceBreakerId: Int, val prompt: String, val order: Int) : Event()
