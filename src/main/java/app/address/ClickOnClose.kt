/*
 * Event with no data, a single object shared by every use.
 */
package app.address

data object ClickOnClose : AddressEvent()
