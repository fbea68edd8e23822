/*
 * Shows the state's error message as a short Toast from inside a coroutine. invoke builds a fresh
 * copy through a with the same state and Context, then runs invokeSuspend once. A null message
 * shows nothing. The message is read on every run, so each run with a non-null message shows a new
 * Toast.
 */
package app.post.compose;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import android.content.Context;
import android.widget.Toast;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToastEffect extends SuspendLambda implements Function2 {
    public final Context context;
    public final CreatePostState state;

    public ToastEffect(CreatePostState createPostState, Context context, Continuation continuation) {
        super(2, continuation);
        this.state = createPostState;
        this.context = context;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        // The CoroutineScope argument is not used. Only the state and Context are carried into the
        // copy.
        return new ToastEffect(this.state, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ToastEffect toastEffect = (ToastEffect) a((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        toastEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.state.getErrorMessage();
        if (str != null) {
            // Duration 0 is Toast.LENGTH_SHORT. An empty message still passes the null check and
            // shows a Toast with no text.
            Toast.makeText(this.context, str, 0).show();
        }
        return Unit.INSTANCE;
    }
}
