/*
 * Wraps lambdas as Function0 objects; the optional variant does nothing when its action is null.
 */
package app.imagepicker.events

class ActionCallback(
    private val action: () -> Unit,
) : Function0<Unit> {
    override fun invoke(): Unit {
        this.action()
    }
}
class OptionalActionCallback(
    private val action: (() -> Unit)?,
) : Function0<Unit> {
    override fun invoke(): Unit {
        this.action?.invoke()
    }
}
