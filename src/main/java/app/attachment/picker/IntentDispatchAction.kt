package app.attachment.picker

/**
 * Case 0 hides the image actions and deletes the current banner, if it has an id;
 * any other case applies the selected default template when one is set.
 */
class IntentDispatchAction(
    val onIntent: (BannerIntent) -> Unit,
    val state: ProfileBannerState,
    val caseIndex: Int,
) : () -> Unit {
    /**
     * Only case 0 deletes; every other index goes to the template branch, so an unknown index
     * never removes the banner.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                onIntent(ShowAction(false))
                // No delete intent is sent when the banner or its id is null.
                state.bannerDto?.id?.let { onIntent(DeleteBanner(it.toInt())) }
            }
            else -> {
                val url = state.selectedDefaultTemplate
                // An empty template means none is selected, so nothing is applied.
                if (url.isNotEmpty()) {
                    onIntent(SetBannerTemplate(url))
                }
            }
        }
    }
}
