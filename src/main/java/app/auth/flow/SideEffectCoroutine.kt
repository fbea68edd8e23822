/*
 * Turns an intent into a one-off effect: a ClickOnIceBreaker sends OpenEditAddIceBreakerScreen
 * with its iceBreakersDto, and any other intent throws NoWhenBranchMatchedException.
 */
package app.auth.flow

import kotlinx.coroutines.CoroutineScope

class SideEffectCoroutine(private val command: IceBreakersIntent, private val owner: IceBreakersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val cmd = command) {
            is ClickOnIceBreaker ->
                owner.sendEffect(OpenEditAddIceBreakerScreen(cmd.iceBreakersDto))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
