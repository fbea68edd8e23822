/*
 * A stateless UiEvent singleton; as a data object it gets a readable toString.
 */
package app.match

data object ClearErrors : UiEvent()
