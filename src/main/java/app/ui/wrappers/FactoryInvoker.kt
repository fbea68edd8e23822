/*
 * Reads stateHolder.value at each call, so the result follows the state's current value, converted
 * according to kind.
 */
package app.ui.wrappers

import app.dispatch2.EmptyErrorHelper
import app.geometry.Offset
import app.items.LambdaItemProvider
import app.style.StyleValue
import app.ui.page.AnimatedFloatState
import kotlin.jvm.internal.Lambda

class FactoryInvoker(val stateHolder: AnimatedFloatState, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        // Kinds 0 and 1 wrap the same stored function in two different provider types; kind 2
        // calls a stored function instead of wrapping it.
        0 -> ItemProvider(stateHolder.value as Function1<Any?, Any?>)
        1 -> LambdaItemProvider(stateHolder.value as Function1<Any?, Any?>)
        2 -> (stateHolder.value as Function0<*>).invoke() as EmptyErrorHelper
        3 -> stateHolder.value as Boolean
        // Kinds 4 and 5 return a fresh Offset built from the stored one's packed value.
        4 -> Offset((stateHolder.value as Offset).packedValue)
        5 -> Offset((stateHolder.value as Offset).packedValue)
        else -> stateHolder.value as StyleValue?
    }

}
