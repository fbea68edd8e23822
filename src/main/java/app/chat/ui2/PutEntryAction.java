/*
 * Stores one Triple in the view model's cache under a String key, from a coroutine body that never
 * suspends. a rebuilds the action with the same store, key and value for each continuation, so
 * running it twice performs the same put twice.
 */
package app.chat.ui2;

import kotlin.Triple;
import Xf.V_2;
import Xf.x_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.j_2;
import kotlin.jvm.functions.Function2;

public final class PutEntryAction extends j_2 implements Function2 {
    public final String key;
    public final HashtagSearchViewModel store;
    public final Triple value;

    public PutEntryAction(HashtagSearchViewModel hashtagSearchViewModel, String str, Triple entry, Continuation continuation) {
        super(2, continuation);
        this.store = hashtagSearchViewModel;
        this.key = str;
        this.value = entry;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new PutEntryAction(this.store, this.key, this.value, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PutEntryAction) a((Continuation) obj2, obj)).l(V_2.a);
    }

    @Override
    public final Object l(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.M($result);
        // getCache() is called on every run rather than captured once, so the put goes to whatever
        // cache the view model returns at that moment.
        this.store.getCache().put(this.key, this.value);
        return V_2.a;
    }
}
