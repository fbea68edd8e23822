/*
 * Coroutine body that puts a captured ItemState under a captured key into the view model's items.
 * invoke makes a fresh instance through a(), carrying the same view model, key and item, and runs
 * l() at once. The body never suspends and returns Unit.
 */
package app.feed6;

import kotlinx.coroutines.CoroutineScope;
import app.compose.util2.ItemState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class StoreItemContinuation extends dg.j_2 implements Function2 {
    public final FeedViewModel viewModel;
    public final String itemKey;
    public final ItemState item;

    public StoreItemContinuation(FeedViewModel viewModel, String itemKey, ItemState itemState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.itemKey = itemKey;
        this.item = itemState;
    }

    @Override
    public final Continuation a(Continuation continuation, Object value) {
        String itemKey = this.itemKey;
        ItemState item = this.item;
        FeedViewModel viewModel = this.viewModel;
        return new StoreItemContinuation(viewModel, itemKey, item, continuation);
    }

    @Override public final Object invoke(Object value, Object continuation) {
        CoroutineScope scope = (CoroutineScope) value;
        StoreItemContinuation instance = (StoreItemContinuation) a((Continuation) continuation, scope);
        Unit unit = Unit.INSTANCE;
        instance.l(unit);
        return unit;
    }

    @Override  public final Object l(Object value) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the put, so nothing is stored in that case.
        ResultKt.throwIfFailure(value);
        viewModel.items.put(itemKey, item);
        return Unit.INSTANCE;
    }
}
