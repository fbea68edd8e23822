/*
 * Stateless profile action: one data-object instance with no payload.
 */
package app.profile

data object ClickOnSettings : SocialAction()
