/*
 * A stateless UiEvent singleton, compared equal to itself as a data object.
 */
package app.match

data object ClickNotify : UiEvent()
