/*
 * Continuation object for the suspending MediaGalleryPreviewActivity.R call, holding its result
 * and label between suspensions.
 */
package app.preview.ui;

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity;
import io.getstream.chat.android.models.Attachment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveAttachmentsContinuation extends ContinuationImpl {
    public final MediaGalleryPreviewActivity activity;
    public MediaGalleryPreviewActivity currentActivity;
    public Object result;
    public int label;
    public Attachment attachment;

    public ResolveAttachmentsContinuation(MediaGalleryPreviewActivity mediaGalleryPreviewActivity, Continuation continuation) {
        super(continuation);
        this.activity = mediaGalleryPreviewActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering R with a null argument and this object, so
        // R resumes through this continuation instead of creating a fresh one.
        this.label |= 0x80000000;
        return MediaGalleryPreviewActivity.R(this.activity, null, this);
    }
}
