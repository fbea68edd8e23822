/*
 * Writes one entry into the cache of a PostCommentsViewModel from inside a coroutine. invoke
 * copies the view model, key and Triple into a fresh instance through a and runs invokeSuspend
 * once. That method does the put and returns Unit without suspending.
 */
package app.feed5;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StoreEntryEffect extends SuspendLambda implements Function2 {
    public final PostCommentsViewModel cache;
    public final String key;
    public final kotlin.Triple value;

    public StoreEntryEffect(PostCommentsViewModel postCommentsViewModel, String str, kotlin.Triple entry, Continuation continuation) {
        super(2, continuation);
        this.cache = postCommentsViewModel;
        this.key = str;
        this.value = entry;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        // The scope argument is ignored. Each copy reuses the same view model, key and Triple.
        String str = this.key;
        kotlin.Triple entry = this.value;
        return new StoreEntryEffect(this.cache, str, entry, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        StoreEntryEffect storeEntryEffect = (StoreEntryEffect) a((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        storeEntryEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Nothing is read or compared first. The key and Triple captured at construction go
        // straight to put on the view model's cache field.
        this.cache.cache.put(this.key, this.value);
        return Unit.INSTANCE;
    }
}
