/*
 * Turns one BannerIntent into a function that copies a ProfileBannerState with a single field
 * changed. The kind value decides which intent subtype element is cast to and which field receives
 * its value. Each branch calls copy$default, whose mask tells Kotlin's generated copy which
 * arguments to take from the existing state. The null and false placeholders in masked slots
 * therefore leave those fields as they were.
 */
package app.attachment.picker;

import kotlin.jvm.functions.Function1;

public final class ChooserStateUpdater implements Function1 {
    public final int kind;
    public final BannerIntent element;

    public ChooserStateUpdater(BannerIntent bannerIntent, int kind) {
        this.kind = kind;
        this.element = bannerIntent;
    }

    @Override
    public final Object invoke(Object object) {
        // kind and element must agree, because element is cast to the subtype for that kind; a
        // mismatched pair throws ClassCastException when the function runs.
        switch (this.kind) {
            case 0: {
                ProfileBannerState state = (ProfileBannerState)object;
                ChannelRepository channelRepository = (ChannelRepository)this.element;
                return ProfileBannerState.copy$default(state, false, false, null, null, channelRepository.loadingState.isLoading, null, false, false, false, null, null, 7647);
            }
            case 1: {
                ProfileBannerState state = (ProfileBannerState)object;
                ClickChooseImage clickChooseImage = (ClickChooseImage)this.element;
                return ProfileBannerState.copy$default(state, false, false, null, null, null, null, clickChooseImage.isChooseImageDialogVisible, false, false, null, null, 7935);
            }
            case 2: {
                ClickOnUserUploadedImage clickOnUserUploadedImage = (ClickOnUserUploadedImage)this.element;
                // This uses the same mask as case 0, so the empty string goes into the slot that
                // case 0 fills from the repository's loading state.
                return ProfileBannerState.copy$default((ProfileBannerState)object, false, false, null, null, "", null, false, clickOnUserUploadedImage.isSelected, false, null, null, 7647);
            }
            case 3: {
                ShowAction showAction = (ShowAction)this.element;
                return ProfileBannerState.copy$default((ProfileBannerState)object, false, false, null, null, null, null, false, false, showAction.isShow, null, null, 7167);
            }
        }
        // Any kind other than 0 to 3 reaches here, and the bitmap and imageUri are written
        // together in one copy.
        ProfileBannerState state = (ProfileBannerState)object;
        SetBitmapAndUrl setBitmapAndUrl = (SetBitmapAndUrl)this.element;
        return ProfileBannerState.copy$default(state, false, false, null, null, null, null, false, false, false, setBitmapAndUrl.bitmap, setBitmapAndUrl.imageUri, 2047);
    }
}
