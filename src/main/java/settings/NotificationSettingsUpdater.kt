/*
 * Runs as a suspending block that sends a settings update with retries and forwards each result to
 * the collector it was given, using the same three-step label scheme as
 * NotificationSettingsLoader. The constructor's request is converted into a
 * NotificationSettingsPostRequestDto when state 0 builds the flow. Results then pass through
 * ResultStateCollector, which keeps errors as they are and wraps successes.
 */
package settings

import Jh.j0_2
import Jh.k_2
import Jh.e
import Jh.v_2
import Xf.x_2
import account.PostNotificationSettingsBlock
import app.account2.RetryOptions
import app.account2.WrappedServiceEight
import bg.e_2
import lg.p_2
import app.notifications.settings2.NotificationSettingsPostRequestDto
import app.notifications.settings2.NotificationSettingsUpdateRequestDto
import util.FlowBuilders

class NotificationSettingsUpdater(
    val holder: NotificationSettingsProvider,
    val request: NotificationSettingsUpdateRequestDto,
    c: e_2<Any?>?,
) : dg.j_2(2, c), p_2<k_2<Any?>, e_2<Unit>, Any?> {
    var label = 0
    var value: Any? = null
    /**
     * Each call copies holder and request into a new instance, so one instance serves one
     * collection, with the collector kept in value until state 2.
     */
    override fun a(completion: e_2<*>, obj: Any?): e_2<Unit> {
        val notificationSettingsUpdater =
            NotificationSettingsUpdater(this.holder, this.request, completion as e_2<Any?>?)
        notificationSettingsUpdater.value = obj
        return notificationSettingsUpdater
    }

    override fun invoke(
        obj: k_2<Any?>,
        continuation: e_2<Unit>,
    ): Any? = (a(continuation, obj) as NotificationSettingsUpdater).l(Unit)

    override fun l(obj: Any?): Any? {
        val coroutine_suspended: Any = cg.a_2.COROUTINE_SUSPENDED
        val flowCollector: k_2<Any?>
        val flow: Any?
        when (this.label) {
            0 -> {
                x_2.M(obj)
                val flowCollector2 = this.value as k_2<Any?>

                this.value = flowCollector2
                this.label = 1
                // RetryOptions(3, 24, null) differ from the loader's only in the second value. The
                // holder's LoadedState must be a WrappedServiceEight, or the cast throws
                // ClassCastException.
                flow = FlowBuilders.withRetry(
                    Jh.s0_2(
                        PostNotificationSettingsBlock(
                            this.holder.repository as WrappedServiceEight,
                            NotificationSettingsPostRequestDto(this.request),
                            null,
                        ),
                    ),
                    RetryOptions(3, 24, null),
                )

                if (flow === coroutine_suspended) return coroutine_suspended
                // Assigned only after the suspended check, because state 1 reads the collector
                // back from value instead.
                flowCollector = flowCollector2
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
        val resultStateCollector: ResultStateCollector = ResultStateCollector(flowCollector, null)
        // Every saved result is forwarded to the outer collector.
        val info = j0_2(flow as Jh.j_2, resultStateCollector)

        this.value = null
        this.label = 2
        if (v_2.e(info, this) === coroutine_suspended) return coroutine_suspended
        return Unit
    }

}
