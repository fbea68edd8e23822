/*
 * Handles one Result emitted by the settings load flow and re-emits it to the outer collector
 * through g, with the label recording whether that emission suspended. a() builds one instance per
 * item with the item in value, and invoke() runs it at once.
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
class NotificationStateCollector(
    val collector: k_2<Any?>,
    c: e_2<Any?>?,
) : j_2(2, c), p_2<Result<*>, e_2<Unit>, Any?> {
    var label = 0

    var value: Any? = null

    override fun a(
        completion: e_2<*>,
        obj: Any?,
    ): e_2<Unit> {
        val notificationStateCollector = NotificationStateCollector(this.collector, completion as e_2<Any?>?)
        notificationStateCollector.value = obj
        return notificationStateCollector
    }

    override fun invoke(
        result: Result<*>,
        continuation: e_2<Unit>,
    ): Any? =
        (a(continuation, result) as NotificationStateCollector).l(Unit)

    override fun l(obj: Any?): Any? {
        val result: Any?
        val coroutine_suspended: Any = cg.a_2.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                x_2.M(obj)
                val result2 = this.value as Result<*>
                // An Err is emitted as the same object. An Ok(v) is emitted as Ok(Ok(v)), since
                // the new Ok wraps the incoming Ok itself. Any other Result subtype throws q_2.
                if (result2 is Err<*>) {
                    val flowCollector: k_2<Any?> = this.collector
                    val result3 = result2
                    this.label = 1
                    result =
                        flowCollector.g(result3, this)
                } else {
                    if (result2 !is Ok<*>) {
                        throw q_2()
                    }
                    val flowCollector2: k_2<Any?> = this.collector
                    val result3 = Ok(result2)
                    this.label = 2
                    result = flowCollector2.g(result3, this)
                }
                if (result === coroutine_suspended) return coroutine_suspended
            }
            // Resuming after a suspended emission has nothing left to do, so both labels end with
            // Unit.
            1, 2 -> x_2.M(obj)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
