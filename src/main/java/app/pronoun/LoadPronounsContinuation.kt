package app.pronoun

/**
 * Seeds the selection from existingPronoun, e.g. "she/her" becomes ["she", "her"].
 */
suspend fun PronounViewModel.loadPronouns() {
    /**
     * Parse existing pronouns if they exist
     */
    val existingPronounList = if (existingPronoun.isNotEmpty()) {
        // split keeps empty parts, so "she//her" yields an empty entry between them.
        existingPronoun.split("/")
    } else {
        // Empty input gives no selection, since splitting "" would give [""].
        emptyList()
    }

    // Reduce pronouns
    reduceState { currentState ->
        currentState.copy(selectedPronoun = existingPronounList)
    }
}
