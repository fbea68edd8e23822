/*
 * Marker action with no payload, for the add-friend click.
 */
package app.profile

/**
 * Stateless singleton, so every use is the same instance and all compare equal.
 */
data object ClickOnAddFriend : SocialAction()
