/*
 * Composable content for one gallery page at a given index. It calls the activity's O method and
 * reads the message from S().h(). It then either finishes the activity or passes the message and
 * index to H.
 */
package app.preview.ui;

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity;
import io.getstream.chat.android.models.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewMessageContent implements Function2 {
    public final MediaGalleryPreviewActivity activity;
    public final int index;

    public PreviewMessageContent(MediaGalleryPreviewActivity mediaGalleryPreviewActivity, int i) {
        this.activity = mediaGalleryPreviewActivity;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        W.r_2 composer = (W.r_2) obj;
        if ((((Number) changed).intValue() & 3) == 2 && composer.G()) {
            composer.V();
        } else {
            PreviewState previewState = MediaGalleryPreviewActivity.Z;
            MediaGalleryPreviewActivity mediaGalleryPreviewActivity = this.activity;
            mediaGalleryPreviewActivity.O(0, composer);
            Message message = mediaGalleryPreviewActivity.S().h();
            // When Kc.a_2.b accepts the message, the activity is finished and H is not called in
            // this pass.
            if (Kc.a_2.b(message)) {
                mediaGalleryPreviewActivity.finish();
            } else {
                mediaGalleryPreviewActivity.H(message, this.index, composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
