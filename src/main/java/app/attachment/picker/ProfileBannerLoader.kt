package app.attachment.picker

class ProfileBannerLoader(
    private val viewModel: BannerViewModel
) {
    suspend fun load() {
        // Stage 0 is always applied, and stage 1 runs only after it has completed.
        viewModel.updateState(BannerStateMapper(viewModel, 0))
        // Only apply the second update when the loaded profile already has a banner
        viewModel.bannerRepository?.banner?.let {
            viewModel.updateState(BannerStateMapper(viewModel, 1))
        }
    }
}
