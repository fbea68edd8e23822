/*
 * Stateless singleton ProfileBannerAction, equal only to itself, whose toString is "GoBack".
 */
package app.attachment.picker

data object GoBack : ProfileBannerAction()
