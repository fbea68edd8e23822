/*
 * A single stateless UiEvent instance with generated equals and toString.
 */
package app.profile

data object ShowMultiTaskingError : UiEvent()
