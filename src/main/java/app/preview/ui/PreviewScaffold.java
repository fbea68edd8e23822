/*
 * Wraps a PreviewMessageContent for the stored activity and index in a content object. It passes
 * that object, with the enabled flag and config, to vd.f_2.a and leaves the remaining boolean and
 * object arguments at false or null.
 */
package app.preview.ui;

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewScaffold implements Function2 {
    public final boolean enabled;
    public final Se.b_2 config;
    public final MediaGalleryPreviewActivity activity;
    public final int index;

    public PreviewScaffold(boolean enabled, Se.b_2 config, MediaGalleryPreviewActivity mediaGalleryPreviewActivity, int i) {
        this.enabled = enabled;
        this.config = config;
        this.activity = mediaGalleryPreviewActivity;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        W.r_2 composer = (W.r_2) obj;
        if ((((Number) changed).intValue() & 3) == 2 && composer.G()) {
            composer.V();
        } else {
            // The activity and index reach vd.f_2.a only through this content object, while
            // enabled and config sit in the two positions just before the trailing false.
            e0.a_2 content = e0.b_2.b(-725835330, composer, new PreviewMessageContent(this.activity, this.index));
            Se.a_2 companion = Se.b_2.f;
            vd.f_2.a(false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, this.enabled, this.config, false, null, null, null, null, null, null, null, null, null, content, composer, 0, 0, 0, 100663296, 1946157055);
        }
        return Unit.INSTANCE;
    }
}
