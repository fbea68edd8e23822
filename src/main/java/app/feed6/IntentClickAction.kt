/*
 * A no-argument click callback that sends one of four fixed intents, chosen by kind. Any unlisted
 * kind sends the toast event.
 */
package app.feed6

class IntentClickAction(
    private val onIntent: (Any) -> Unit,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onIntent(SetDropdownVisibility(false))
            1 -> onIntent(ForgotPasswordEvent(false))
            2 -> onIntent(PullRefreshing(true))
            else -> onIntent(ShowToastMessage(false))
        }
    }
}
