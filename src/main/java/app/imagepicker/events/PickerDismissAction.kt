/*
 * Runs onDismiss and then onSourceClick when invoked. Every kind, including unlisted ones, takes
 * the same path, so the value of kind does not change what happens.
 */
package app.imagepicker.events

class PickerDismissAction(
    val onDismiss: () -> Unit,
    val onSourceClick: () -> Unit,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // onDismiss always runs before onSourceClick, so whatever onSourceClick starts begins
            // after the dismissal has been issued.
            0 -> {
                onDismiss()
                onSourceClick()
            }

            1 -> {
                onDismiss()
                onSourceClick()
            }

            2 -> {
                onDismiss()
                onSourceClick()
            }

            3 -> {
                onDismiss()
                onSourceClick()
            }

            4 -> {
                onDismiss()
                onSourceClick()
            }

            5 -> {
                onDismiss()
                onSourceClick()
            }

            6 -> {
                onDismiss()
                onSourceClick()
            }

            else -> {
                onDismiss()
                onSourceClick()
            }
        }
    }
}
