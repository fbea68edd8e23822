/*
 * Produces a new ProfileBannerState by copying the input with values taken from a BannerViewModel,
 * and kind selects which values. Kind 0 puts the view model's getBannerRepository() result into
 * the fifth copy slot. Any other kind reads the current banner from that repository and derives
 * the selected template, the stored banner and the custom-image flag from it. All other fields
 * pass through unchanged from the input state.
 */
package app.attachment.picker;

import app.dto3.Banner;
import kotlin.jvm.functions.Function1;

public final class BannerStateMapper implements Function1 {
    public final int kind;
    public final BannerViewModel bannerViewModel;

    public BannerStateMapper(BannerViewModel bannerViewModel, int kind) {
        this.kind = kind;
        this.bannerViewModel = bannerViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        // Only kind 0 takes the first branch; every other value, negative ones included, falls
        // through to the banner-derived mapping below.
        int n = this.kind;
        if (n == 0) {
            ProfileBannerState state = (ProfileBannerState)object;
            return state.copy(state.isLoading(), state.isError(), state.getErrorMessage(), state.isTemplateSelectionLoading(), this.bannerViewModel.getBannerRepository(), state.getSelectedDefaultTemplate(), state.getListOfDefaultBannerDto(), state.getBannerDto(), state.getShowChooseImageDialog(), state.getUserUploadedImageSelected(), state.isShowImageActions(), state.getBitmap(), state.getImageUrl());
        }
        ProfileBannerState state = (ProfileBannerState)object;
        Banner banner = this.bannerViewModel.getBannerRepository().getBanner();
        String imageUrl;
        // A missing banner and a banner with a null template both give an empty selected template,
        // so callers never receive null here.
        if (banner == null || (imageUrl = banner.getTemplate()) == null) {
            imageUrl = "";
        }
        // a non-empty custom image url marks the user's own image as selected
        boolean hasCustomImage = false;
        if (banner != null) {
            String customImageUrl = banner.getUrl();
            if (customImageUrl != null && customImageUrl.length() > 0) {
                hasCustomImage = true;
            }
        }
        // The banner is stored as read, so a null banner clears the stored one. For example,
        // template "a" with url "b" yields "a" selected and the custom flag true, while url ""
        // yields false.
        return state.copy(state.isLoading(), state.isError(), state.getErrorMessage(), state.isTemplateSelectionLoading(), state.getWelnetixUserProfileDto(), imageUrl, state.getListOfDefaultBannerDto(), banner, state.getShowChooseImageDialog(), hasCustomImage, state.isShowImageActions(), state.getBitmap(), state.getImageUrl());
    }
}
