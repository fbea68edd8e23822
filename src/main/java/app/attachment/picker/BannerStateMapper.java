package app.attachment.picker;

import h8.Banner;
import kotlin.jvm.functions.Function1;

/**
 * Maps view-model data into ProfileBannerState; kind 0 stores the repository, any other kind
 * copies the current banner.
 */
public final class BannerStateMapper implements Function1 {
    public final int kind;
    public final BannerViewModel bannerViewModel;

    public BannerStateMapper(BannerViewModel bannerViewModel, int kind) {
        this.kind = kind;
        this.bannerViewModel = bannerViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        if (n == 0) {
            ProfileBannerState state = (ProfileBannerState)object;
            return ProfileBannerState.copy$default(state, false, false, null, this.bannerViewModel.bannerRepository, null, null, false, false, false, null, null, 8175);
        }
        ProfileBannerState state = (ProfileBannerState)object;
        Banner banner = this.bannerViewModel.bannerRepository.banner;
        String imageUrl;
        // A missing banner or image url becomes an empty string, so the state never holds null
        // here.
        if (banner == null || (imageUrl = banner.imageUrl) == null) {
            imageUrl = "";
        }
        // a non-empty custom image url marks the user's own image as selected
        boolean hasCustomImage = false;
        if (banner != null) {
            String customImageUrl = banner.customImageUrl;
            if (customImageUrl != null && customImageUrl.length() > 0) {
                hasCustomImage = true;
            }
        }
        // The banner itself is stored too, and may be null when the repository holds none.
        return ProfileBannerState.copy$default(state, false, false, null, null, imageUrl, banner, false, hasCustomImage, false, null, null, 7519);
    }
}
