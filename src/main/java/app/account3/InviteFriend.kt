/*
 * Navigation event carrying the user's email; equality compares that email.
 */
package app.account3

data class InviteFriend(val userEmail: String) : NavigationEvent()
