/*
 * Event carrying the current search text as a plain string.
 */
package app.address

data class OnSearchTextChange(val search: String) : AddressEvent()
