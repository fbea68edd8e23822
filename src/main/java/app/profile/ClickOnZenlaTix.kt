/*
 * Profile action that carries one zenlaTix string as its payload.
 */
package app.profile

data class ClickOnZenlaTix(val zenlaTix: String) : SocialAction()
