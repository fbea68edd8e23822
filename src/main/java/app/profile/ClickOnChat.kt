/*
 * Action that carries the id of the user to open a chat with.
 */
package app.profile

data class ClickOnChat(@JvmField val userId: String) : SocialAction()
