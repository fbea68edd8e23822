package app.pronoun

import app.navigation.Navigator
import app.results.ResultPublisher

// Hands the saved pronoun back to the caller, then leaves the screen.
class ResultEffect(
    private val result: ResultPublisher,
    private val navigator: Navigator,
) {
    /**
     * Only PronounSaved is handled; any other event throws before navigation happens.
     */
    suspend operator fun invoke(event: PronounEvent) {
        when (event) {
            is PronounSaved -> result.publish(event.value)
            else -> throw NoWhenBranchMatchedException()
        }
        // Runs after publishing, so the caller gets the result before the screen closes.
        navigator.goBack()
    }
}
