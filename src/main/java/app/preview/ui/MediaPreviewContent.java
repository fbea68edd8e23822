/*
 * Composable content for the media preview activity, with two levels chosen by caseIndex. Case 0
 * calls the activity's F method and caches two EmptyErrorHelper objects, tagged 0 and 1, tied to
 * the activity. It then passes url, title and both helpers to the activity's D method. Any other
 * caseIndex calls vd.f_2.a with defaults and a content object wrapping a new MediaPreviewContent
 * with case 0, so the outer case always delegates to the inner one.
 */
package app.preview.ui;

import W.g0_2;

import io.getstream.chat.android.compose.ui.attachments.preview.MediaPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MediaPreviewContent implements Function2 {
    public final int caseIndex;

    public final MediaPreviewActivity activity;
    public final String url;
    public final String title;

    public MediaPreviewContent(MediaPreviewActivity mediaPreviewActivity, String url, String title, int i) {
        this.caseIndex = i;
        this.activity = mediaPreviewActivity;
        this.url = url;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        g0_2 composerEmptyMarker;
        Unit unit = Unit.INSTANCE;
        MediaPreviewActivity mediaPreviewActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                W.r_2 composer = (W.r_2) obj;
                if ((((Number) changed).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                    break;
                } else {
                    HashtagComposables hashtagComposables = MediaPreviewActivity.V;
                    mediaPreviewActivity.F(0, composer);
                    composer.c0(1721180112);
                    boolean activityChanged = composer.g(mediaPreviewActivity);
                    Object remembered = composer.Q();
                    // The empty marker is read once here and reused by the second cached lookup
                    // below.
                    composerEmptyMarker = W.n_2.a;
                    // Each helper is rebuilt only when composer.g reports that the activity
                    // changed or its slot is empty; otherwise the stored helper keeps its identity
                    // across passes.
                    if (activityChanged || remembered == composerEmptyMarker) {
                        remembered = new EmptyErrorHelper(mediaPreviewActivity, 0);
                        composer.l0(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.s(false);
                    composer.c0(1721190547);
                    boolean activityChanged2 = composer.g(mediaPreviewActivity);
                    Object remembered2 = composer.Q();
                    if (activityChanged2 || remembered2 == composerEmptyMarker) {
                        remembered2 = new EmptyErrorHelper(mediaPreviewActivity, 1);
                        composer.l0(remembered2);
                    }
                    composer.s(false);
                    // The helper tagged 0 goes in the first action position and the one tagged 1
                    // in the second; swapping the tags swaps what each position receives.
                    this.activity.D(this.url, this.title, function0, (Function0) remembered2, composer, 0);
                    break;
                }
            default:
                W.r_2 composer2 = (W.r_2) obj;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.G()) {
                    composer2.V();
                    break;
                } else {
                    vd.f_2.a(false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, null, null, null, null, e0.b_2.b(60518954, composer2, new MediaPreviewContent(mediaPreviewActivity, this.url, this.title, 0)), composer2, 0, 0, 0, 100663296, Integer.MAX_VALUE);
                    break;
                }
        }
        return unit;
    }
}
