/*
 * Stateless profile action: one shared instance with generated equality.
 */
package app.profile

data object CloseAppLeaveDialog : SocialAction()
