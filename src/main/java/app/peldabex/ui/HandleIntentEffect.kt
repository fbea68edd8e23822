package app.peldabex.ui

/**
 * The type codes here must stay in step with PeldaBexIntentReducer. EnterSearch updates the text
 * first and then starts a search. Each keystroke launches a search of its own and cancels none.
 */
internal suspend fun PeldaBexViewModel.handleIntentEffect(intent: HealthIntent) {
    when (intent) {
        is AddSelectHealth -> reduce(PeldaBexIntentReducer(intent, 0))
        is EnterSearch -> reduce(PeldaBexIntentReducer(intent, 1)).also {
            launchViewModel { searchHealthTagsEffect(intent.search) }
        }
        is SetExpandedIntent -> reduce(PeldaBexIntentReducer(intent, 2))
        is SetOverflowingIntent -> reduce(PeldaBexIntentReducer(intent, 3))
        is RemoveSelectHealth -> reduce(PeldaBexIntentReducer(intent, 4))
        is SetPromptIndexIntent -> reduce(PeldaBexIntentReducer(intent, 5))
        is SetHealthIntent -> launchViewModel { setHealthTagsEffect(intent.peldaBexIds) }
        is CreatePeldaBex -> launchViewModel { createPeldaBexEffect(intent.peldaBexName) }
    }
}
