/*
 * Wraps an optional no-argument action and runs it on invoke; modes 0 to 28 other than 10 and 11
 * require the action, while other modes skip a null one.
 */
package app.chat.compose

class ActionWrapper(
    @JvmField val mode: Int,
    @JvmField val action: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            // These modes treat the action as optional.
            10, 11 -> {
                action?.invoke()
            }
            in 0..28 -> {
                // A null action here throws, so callers using these modes must supply one.
                action!!.invoke()
            }
            else -> {
                action?.invoke()
            }
        }
    }
}
