/*
 * Sealed base type that each event class in this package extends.
 */
package app.address

sealed class AddressEvent
