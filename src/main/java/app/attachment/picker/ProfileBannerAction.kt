package app.attachment.picker

/**
 * Sealed, so a when over actions can cover every subtype without an else branch.
 */
sealed class ProfileBannerAction
