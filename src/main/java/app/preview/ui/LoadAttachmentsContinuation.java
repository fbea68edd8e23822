/*
 * Continuation object for the suspending MediaGalleryPreviewActivity.Q call, holding its result
 * and label between suspensions.
 */
package app.preview.ui;

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity;
import io.getstream.chat.android.models.Attachment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAttachmentsContinuation extends ContinuationImpl {
    public final MediaGalleryPreviewActivity activity;
    public MediaGalleryPreviewActivity currentActivity;
    public Object result;
    public int label;
    public Attachment attachment;

    public LoadAttachmentsContinuation(MediaGalleryPreviewActivity mediaGalleryPreviewActivity, Continuation continuation) {
        super(continuation);
        this.activity = mediaGalleryPreviewActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering Q with a null argument and this object, so
        // Q resumes through this continuation instead of creating a fresh one.
        this.label |= 0x80000000;
        return MediaGalleryPreviewActivity.Q(this.activity, null, this);
    }
}
