package app.chat.ui2;

import Xf.B_2;
import Xf.V_2;
import Xf.x_2;
import bg.e_2;
import cg.a_2;
import dg.j_2;
import lg.p_2;

/**
 * A one-shot suspend block that stores one entry in the view model cache and has no suspension
 * points.
 */
public final class PutEntryAction extends j_2 implements p_2 {
    public final String key;
    public final HashtagSearchViewModel store;
    public final B_2 value;

    public PutEntryAction(HashtagSearchViewModel hashtagSearchViewModel, String str, B_2 entry, e_2 continuation) {
        super(2, continuation);
        this.store = hashtagSearchViewModel;
        this.key = str;
        this.value = entry;
    }

    @Override
    public final e_2 a(e_2 completion, Object value) {
        // A fresh copy is made for each run, carrying the same key, value and target view model.
        return new PutEntryAction(this.store, this.key, this.value, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PutEntryAction) a((e_2) obj2, obj)).l(V_2.a);
    }

    @Override
    public final Object l(Object $result) {
        a_2 coroutine_suspended = a_2.COROUTINE_SUSPENDED;
        x_2.M($result);
        // A repeated key replaces the earlier cached value.
        this.store.cache.put(this.key, this.value);
        return V_2.a;
    }
}
