/*
 * Store for adding or editing ice breakers, starting from a default AddEditIceBreakerState; each
 * intent gets its own coroutine, where EffectHandlerCoroutine handles it.
 */
package app.icebreaker

import app.account2.IceBreakerRepository as AddIceBreakerUseCase
import app.store.BaseStore
import kotlinx.coroutines.launch

class IceBreakerViewModel(
    val addIceBreakerUseCase: AddIceBreakerUseCase
) : BaseStore<AddEditIceBreakerState, Event>(AddEditIceBreakerState()) {

    override fun handleIntent(intent: Event) {
        launch { EffectHandlerCoroutine(intent, this@IceBreakerViewModel).handle() }
    }

}
