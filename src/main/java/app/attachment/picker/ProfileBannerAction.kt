package app.attachment.picker

/**
 * Sealed, so a when over actions can cover every subtype without an else branch.
 */
sealed class ProfileBannerAction {
    /** The actions under the names the banner picker's screen reads them by (its BannerSideEffect). */
    companion object {
        /** Leave the banner picker. */
        val GoBack: ProfileBannerAction get() = app.attachment.picker.GoBack
    }
}
