package app.peldabex.ui

/**
 * The type codes here must stay in step with PeldaBexIntentReducer. EnterSearch updates the text
 * first and then starts a search. Each keystroke launches a search of its own and cancels none.
 */
internal suspend fun PeldaBexViewModel.handleIntentEffect(intent: HealthIntent) {
    when (intent) {
        is AddSelectHealth -> reduceState(PeldaBexIntentReducer(intent, 0))
        is EnterSearch -> reduceState(PeldaBexIntentReducer(intent, 1)).also {
            launchViewModel { searchHealthTagsEffect(intent.search) }
        }
        is SetExpandedIntent -> reduceState(PeldaBexIntentReducer(intent, 2))
        is SetOverflowingIntent -> reduceState(PeldaBexIntentReducer(intent, 3))
        is RemoveSelectHealth -> reduceState(PeldaBexIntentReducer(intent, 4))
        is SetPromptIndexIntent -> reduceState(PeldaBexIntentReducer(intent, 5))
        is SetHealth -> launchViewModel { setHealthTagsEffect(intent.peldaBexIds.map(Int::toString)) }
        is CreatePeldaBex -> launchViewModel { createPeldaBexEffect(intent.peldaBexName) }
    }
}
