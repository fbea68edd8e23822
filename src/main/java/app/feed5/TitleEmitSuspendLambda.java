/*
 * Runs as a coroutine block that sends one GetReactionsOnPost to the stored callback, built from
 * the first non-null of title, subtitle and description. If all three are null, nothing is sent.
 * invoke first makes a fresh copy through a, using the same four values and the given
 * continuation, and then runs l on that copy, so each call works on its own instance.
 */
package app.feed5;

import app.feed.action.GetReactionsOnPost;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.j_2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import Xf.V_2;
import Xf.x_2;

public final class TitleEmitSuspendLambda extends j_2 implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final Function1 onTitle;

    public TitleEmitSuspendLambda(String title, String subtitle, String description, Function1 onTitle, Continuation continuation) {
        super(2, continuation);
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.onTitle = onTitle;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj2) {
        String desc = this.description;
        Function1 onTitle = this.onTitle;
        return new TitleEmitSuspendLambda(this.title, this.subtitle, desc, onTitle, continuation);
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        return ((TitleEmitSuspendLambda) a((Continuation) obj2, (CoroutineScope) obj1)).l(V_2.a);
    }

    @Override
    public final Object l(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.M(result);
        // first non-null of title, subtitle, description
        String current = this.title;
        // For example, with title null and subtitle "x", current becomes "x" and description is
        // never read. A non-null title wins even when the other two are also set.
        if (current == null) {
            current = this.subtitle;
            if (current == null) {
                current = this.description;
            }
        }
        if (current != null) {
            GetReactionsOnPost event = new GetReactionsOnPost(current);
            onTitle.invoke(event);
        }
        return V_2.a;
    }
}
