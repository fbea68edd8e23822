/*
 * Ends the fetching state that refreshPronouns set, keeping other fields.
 */
package app.pronoun

suspend fun PronounViewModel.handlePronounError() {
    reduceState { currentState -> currentState.copy(isFetching = false) }
}
