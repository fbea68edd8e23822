/*
 * Composable content lambda with two branches picked by caseIndex, sharing five Object fields
 * whose types depend on the branch. Branch 0 caches an ActionLambda built from a coroutine scope,
 * a G1_2 value and the gallery activity. It then hands state, data and that lambda to the
 * activity's N method. Any other caseIndex wraps a ChatMessageContent in a content object and
 * passes it to h6.d_2.a, together with a theme colour and a float read from theme.C_2.
 */
package app.preview.ui;
import kotlinx.coroutines.CoroutineScope;

import B.d1_2;

import P.G1_2;

import app.chat.compose.ChatMessageContent;
import chat.flows.ActionLambda;

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p0.A0_2;

public final class MediaGalleryContent implements Function2 {
    public final int caseIndex;

    /**
     * These fields are read by cast in invoke. Branch 0 expects activity to be a
     * MediaGalleryPreviewActivity, handler a CoroutineScope, callback a G1_2, state an E4.v_2 and
     * data an ArrayList. The other branch expects an i0.r_2, a Function2, an e0.a_2, an A0_2 and a
     * d1_2. A mismatch fails with ClassCastException.
     */
    public final Object activity;
    public final Object state;
    public final Object data;
    public final Object handler;
    public final Object callback;

    public MediaGalleryContent(Object activity, Object state, Object data, Object handler, Object callback, int i) {
        this.caseIndex = i;
        this.activity = activity;
        this.state = state;
        this.data = data;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object handler = this.handler;
        Object data = this.data;
        Object state = this.state;
        Object activity = this.activity;
        switch (this.caseIndex) {
            case 0:
                W.r_2 composer = (W.r_2) obj;
                if ((((Number) changed).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                    break;
                } else {
                    composer.c0(1077179257);
                    // Uses | rather than || so every change check on the scope, the callback and
                    // the activity runs on each pass; the lambda is rebuilt if any of them
                    // changed.
                    boolean changedInputs = composer.i((CoroutineScope) handler) | composer.g((G1_2) callback);
                    MediaGalleryPreviewActivity mediaGalleryPreviewActivity = (MediaGalleryPreviewActivity) activity;
                    boolean changedAll = changedInputs | composer.i(mediaGalleryPreviewActivity);
                    Object remembered = composer.Q();
                    if (changedAll || remembered == W.n_2.a) {
                        remembered = new ActionLambda((CoroutineScope) handler, (G1_2) callback, mediaGalleryPreviewActivity, 8);
                        composer.l0(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.s(false);
                    PreviewState previewState = MediaGalleryPreviewActivity.Z;
                    mediaGalleryPreviewActivity.N((E4.v_2) state, (ArrayList) data, function0, composer, 0);
                    break;
                }
            default:
                W.r_2 composer2 = (W.r_2) obj;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.G()) {
                    composer2.V();
                    break;
                } else {
                    float f = ((theme.C_2) composer2.l(vd.f_2.b)).s;
                    long j = ((theme.A_2) composer2.l(vd.f_2.a)).h;
                    Function2 function2 = (Function2) handler;
                    e0.a_2 content = e0.b_2.b(-1982375494, composer2, new ChatMessageContent((d1_2) data, function2, (e0.a_2) callback));
                    h6.d_2.a((i0.r_2) activity, (A0_2) state, j, f, content, composer2, 1572864, 24);
                    break;
                }
        }
        return unit;
    }
}
