/*
 * Root type for one-off effects the address store sends, like GoBack.
 */
package app.address

sealed class HomeAddressAction
