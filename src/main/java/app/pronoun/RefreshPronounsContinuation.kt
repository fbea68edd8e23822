package app.pronoun

/**
 * Marks the pronouns as being fetched
 */
suspend fun PronounViewModel.refreshPronouns() {
    // Only sets isFetching; nothing here clears it afterwards.
    reduceState { currentState -> currentState.copy(isFetching = true) }
}
