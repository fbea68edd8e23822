/*
 * A property reference whose get reads the receiver directly. Kinds 0 and 1, set through the state
 * constructor, return the state's value. The one-argument constructor fixes kind 2, which returns
 * the receiver's simple class name.
 */
package app.ui.wrappers

import app.tasks.DebugNames
import app.ui.page.AnimatedFloatState
import app.ui.page.ValueState
import kotlin.jvm.internal.PropertyReference0Impl

class ValueGetterReference : PropertyReference0Impl {

    val kind: Int

    constructor(state: ValueState, kind: Int) : super(state, AnimatedFloatState::class.java, "value", "getValue()Ljava/lang/Object;", 0) {
        this.kind = kind
    }

    constructor(target: Any?) : super(target, DebugNames::class.java, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1) {
        kind = 2
    }

    override fun get(): Any? = when (kind) {
        0 -> (receiver as AnimatedFloatState).value
        1 -> (receiver as AnimatedFloatState).value
        else -> receiver.javaClass.simpleName
    }

}
