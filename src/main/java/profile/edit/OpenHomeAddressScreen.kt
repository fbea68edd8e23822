/*
 * Payload-free Destination singleton; equality and toString come from data object.
 */
package profile.edit

data object OpenHomeAddressScreen : Destination()
