/*
 * Runs as a suspending block that loads the notification settings with retries and emits each
 * result to the collector it was given. a() makes a fresh copy holding that collector in value,
 * and invoke() starts it with l(Unit). label records progress: 0 builds the flow, 1 resumes with
 * the flow in obj, and 2 ends once collection is over.
 */
package settings

import Jh.j0_2
import Jh.k_2
import Jh.e
import Jh.v_2
import Xf.x_2
import account.LoadNotificationSettingsBlock
import app.account2.RetryOptions
import app.account2.WrappedServiceEight
import bg.e_2
import lg.p_2
import util.FlowBuilders

class NotificationSettingsLoader(
    val repository: NotificationSettingsHolder,
    c: e_2<Any?>?,
) : dg.j_2(2, c), p_2<k_2<Any?>, e_2<Unit>, Any?> {
    var label = 0

    var value: Any? = null

    override fun a(completion: e_2<*>, obj: Any?): e_2<Unit> {
        val notificationSettingsLoader = NotificationSettingsLoader(this.repository, completion as e_2<Any?>?)
        notificationSettingsLoader.value = obj
        return notificationSettingsLoader
    }

    override fun invoke(
        obj: k_2<Any?>,
        continuation: e_2<Unit>,
    ): Any? = (a(continuation, obj) as NotificationSettingsLoader).l(Unit)

    override fun l(obj: Any?): Any? {
        val coroutine_suspended: Any = cg.a_2.COROUTINE_SUSPENDED
        val flowCollector: k_2<Any?>
        val flow: Any?
        when (this.label) {
            0 -> {
                x_2.M(obj)
                flowCollector = this.value as k_2<Any?>

                this.value = flowCollector
                this.label = 1
                // Requests go through LoadNotificationSettingsBlock over the repository cast to
                // WrappedServiceEight, and the cast throws ClassCastException for any other
                // LoadedState. RetryOptions(3, 23, null) are passed to withRetry.
                flow = FlowBuilders.withRetry(
                    Jh.s0_2(
                        LoadNotificationSettingsBlock(this.repository.repository as WrappedServiceEight, null),
                    ),
                    RetryOptions(3, 23, null),
                )

                if (flow === coroutine_suspended) return coroutine_suspended
            }
            1 -> {
                flowCollector = this.value as k_2<Any?>
                x_2.M(obj)
                flow = obj
            }
            2 -> {
                x_2.M(obj)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Every loaded result is forwarded to the outer collector.
        val wrappedFlow = j0_2(flow as Jh.j_2, NotificationStateCollector(flowCollector, null))
        // State 2 reads nothing from value, so the collector is dropped before collection starts.
        this.value = null
        this.label = 2
        if (v_2.e(wrappedFlow, this) === coroutine_suspended) return coroutine_suspended
        return Unit
    }

}
