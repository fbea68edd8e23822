/*
 * Handles one Result from the settings update flow with the same logic as
 * NotificationStateCollector: errors pass through unchanged, and successes are wrapped again in Ok
 * before g emits them to the outer collector. Each item gets its own instance from a(), with the
 * item in value.
 */
package settings

import Jh.g
import Jh.k_2
import Xf.q_2
import Xf.x_2
import bg.e_2
import dg.j_2
import lg.p_2
import result.Err
import result.Ok
import result.Result

// Passes failures on unchanged and wraps successful results before emitting them.
class ResultStateCollector(
    val collector: k_2<Any?>,
    c: e_2<Any?>?,
) : j_2(2, c), p_2<Result<*>, e_2<Unit>, Any?> {
    var label = 0
    var value: Any? = null
    override fun a(
        completion: e_2<*>,
        obj: Any?,
    ): e_2<Unit> {
        val resultStateCollector = ResultStateCollector(this.collector, completion as e_2<Any?>?)
        resultStateCollector.value = obj
        return resultStateCollector
    }

    override fun invoke(
        result: Result<*>,
        continuation: e_2<Unit>,
    ): Any? = (a(continuation, result) as ResultStateCollector).l(Unit)

    override fun l(obj: Any?): Any? {
        val result: Any?
        val coroutine_suspended: Any = cg.a_2.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                x_2.M(obj)
                val result2 = this.value as Result<*>
                if (result2 is Err<*>) {
                    val flowCollector: k_2<Any?> = this.collector
                    val result3 = result2
                    this.label = 1
                    // Label 1 marks a suspended Err emission and label 2 a suspended Ok one; on
                    // resume both only return Unit.
                    result = flowCollector.g(result3, this)
                } else {
                    if (result2 !is Ok<*>) {
                        throw q_2()
                    }
                    val flowCollector2: k_2<Any?> = this.collector
                    // For example, Ok(v) leaves here as Ok(Ok(v)); a Result that is neither Err
                    // nor Ok has already thrown q_2 above.
                    val result3 = Ok(result2)
                    this.label = 2
                    result = flowCollector2.g(result3, this)
                }
                if (result === coroutine_suspended) return coroutine_suspended
            }
            1, 2 -> x_2.M(obj)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit

    }

}
